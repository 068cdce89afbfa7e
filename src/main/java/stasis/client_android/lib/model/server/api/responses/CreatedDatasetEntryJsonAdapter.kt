/*
 * Maps CreatedDatasetEntry to and from a JSON object holding one required UUID under entry. The
 * UUID itself is delegated to an adapter from Moshi, and unknown keys are skipped when reading.
 */
package stasis.client_android.lib.model.server.api.responses

import java.util.UUID
import unnamed.ExceptionThrower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class CreatedDatasetEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedDatasetEntry>() {
  private val options =
    Options.of("entry")
  private val entryAdapter = moshi.adapter<UUID>(UUID::class.java, emptySet(), "entry")

  public override fun fromJson(reader: JsonReader): CreatedDatasetEntry {
    var entry: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"entry": null} this branch fails at once; for {} the loop ends with entry still null.
      when (reader.selectName(options)) {
        0 -> entry =
            entryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entry", "entry", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null left by an empty object is turned into a missingProperty error here.
    return CreatedDatasetEntry(
        entry = entry ?: throw Util.missingProperty("entry", "entry", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatedDatasetEntry?): Unit {
    // Writing null is refused through ExceptionThrower; callers that need nullable output must
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("entry")
    entryAdapter.toJson(writer, value_.entry)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreatedDatasetEntry)"
}
