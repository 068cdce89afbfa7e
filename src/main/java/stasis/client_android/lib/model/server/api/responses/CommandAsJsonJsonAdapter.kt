/*
 * Reads and writes CommandAsJson as a JSON object with the snake_case keys sequence_id, source,
 * target, parameters and created. Each field is delegated to an adapter obtained from the Moshi
 * instance at construction. fromJson collects fields into nullable locals in any order and builds
 * the object only after the closing brace is consumed. toJson writes the same keys in a fixed
 * order.
 */
package stasis.client_android.lib.model.server.api.responses

import java.time.Instant
import java.util.UUID
import unnamed.ExceptionThrower
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class CommandAsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CommandAsJson>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * sequence_id through 4 for created, and -1 for any other key.
   */
  private val options =
    Options.of("sequence_id", "source", "target", "parameters", "created")
  private val sequenceIdAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
      "sequenceId")
  private val sourceAdapter = moshi.adapter<String>(String::class.java, emptySet(), "source")
  private val targetAdapter = moshi.adapter<UUID?>(UUID::class.java, emptySet(), "target")
  private val parametersAdapter =
    moshi.adapter<CommandAsJson.CommandParametersAsJson>(CommandAsJson.CommandParametersAsJson::class.java,
        emptySet(), "parameters")
  private val createdAdapter = moshi.adapter<Instant>(Instant::class.java, emptySet(), "created")

  public override fun fromJson(reader: JsonReader): CommandAsJson {
    var sequenceId: Long? = null
    var source: String? = null
    var target: UUID? = null
    var parameters: CommandAsJson.CommandParametersAsJson? = null
    var created: Instant? = null
    reader.beginObject()
    // Keys may arrive in any order, and a repeated key overwrites the value read before it.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sequenceId =
            sequenceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceId",
              "sequence_id", reader)
        1 -> source =
            sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
        // target is the only field allowed to be null or absent; an explicit null just leaves it
        // null, while the other branches raise unexpectedNull.
        2 -> target = targetAdapter.fromJson(reader)
        3 -> parameters =
            parametersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameters",
              "parameters", reader)
        4 -> created =
            createdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared are reported through missingProperty, which names both
    // the property and its JSON key. Checks run in declaration order, so the first missing field
    // in that order is the one reported.
    return CommandAsJson(
        sequenceId = sequenceId ?: throw Util.missingProperty("sequenceId", "sequence_id", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        target = target,
        parameters = parameters ?: throw Util.missingProperty("parameters", "parameters", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CommandAsJson?): Unit {
    if (value_ == null) {
      // A null value is not written as JSON null: it goes to ExceptionThrower with a message
      // pointing callers to nullSafe(), and nothing is written.
      ExceptionThrower.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("sequence_id")
    sequenceIdAdapter.toJson(writer, value_.sequenceId.toLong())
    writer.name("source")
    sourceAdapter.toJson(writer, value_.source)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("parameters")
    parametersAdapter.toJson(writer, value_.parameters)
    writer.name("created")
    createdAdapter.toJson(writer, value_.created)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CommandAsJson)"
}
