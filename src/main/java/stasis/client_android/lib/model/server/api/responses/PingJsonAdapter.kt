/*
 * Converts Ping to and from a JSON object with one required id key holding a UUID. The UUID is
 * delegated to an adapter from Moshi, and other keys are ignored.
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

class PingJsonAdapter(moshi: Moshi) : JsonAdapter<Ping>() {
  private val options =
    Options.of("id")
  private val idAdapter = moshi.adapter<UUID>(UUID::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): Ping {
    var id: UUID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null id fails here with unexpectedNull, and a repeated id key keeps the last
        // value.
        0 -> id =
            idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id key fails via missingProperty once the closing brace is consumed.
    return Ping(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Ping?): Unit {
    // Null input writes nothing and is passed to ExceptionThrower.
    if (value_ == null) {
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Ping)"
}
