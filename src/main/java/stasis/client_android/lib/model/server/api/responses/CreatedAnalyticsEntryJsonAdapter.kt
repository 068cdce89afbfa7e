/*
 * Converts CreatedAnalyticsEntry to and from a JSON object with one required key, entry, whose
 * UUID is read and written by an adapter looked up from Moshi.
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

class CreatedAnalyticsEntryJsonAdapter(moshi: Moshi) : JsonAdapter<CreatedAnalyticsEntry>() {
  private val options =
    Options.of("entry")
  private val entryAdapter = moshi.adapter<UUID>(UUID::class.java, emptySet(), "entry")

  public override fun fromJson(reader: JsonReader): CreatedAnalyticsEntry {
    var entry: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails with unexpectedNull, and a later duplicate of entry overwrites
        // the earlier one.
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
    // This runs after the whole object is consumed, so an object without entry fails here via
    // missingProperty rather than inside the loop.
    return CreatedAnalyticsEntry(
        entry = entry ?: throw Util.missingProperty("entry", "entry", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatedAnalyticsEntry?): Unit {
    if (value_ == null) {
      // Null input writes nothing and is passed to ExceptionThrower instead.
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("entry")
    entryAdapter.toJson(writer, value_.entry)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreatedAnalyticsEntry)"
}
