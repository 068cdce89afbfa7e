/*
 * Converts CreatedDatasetDefinition to and from a JSON object with one required key, definition.
 * Unknown keys are skipped on read, and the UUID value goes through an adapter obtained from
 * Moshi.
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

class CreatedDatasetDefinitionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatedDatasetDefinition>() {
  private val options =
    Options.of("definition")
  private val definitionAdapter = moshi.adapter<UUID>(UUID::class.java, emptySet(), "definition")

  public override fun fromJson(reader: JsonReader): CreatedDatasetDefinition {
    var definition: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for definition and -1 for anything else, matching the single name in
      // options.
      when (reader.selectName(options)) {
        0 -> definition =
            definitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("definition",
                "definition", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent definition throws missingProperty here. An explicit null has already thrown
    // unexpectedNull in the loop, so the constructor never sees null.
    return CreatedDatasetDefinition(
        definition = definition ?: throw Util.missingProperty("definition", "definition", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatedDatasetDefinition?): Unit {
    // A null value produces no output and is handed to ExceptionThrower, whose message suggests
    // nullSafe() for nullable values.
    if (value_ == null) {
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("definition")
    definitionAdapter.toJson(writer, value_.definition)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CreatedDatasetDefinition)"
}
