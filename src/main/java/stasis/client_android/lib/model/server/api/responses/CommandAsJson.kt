/*
 * Holds a server command as read from JSON and converts it into a Command: the optional target
 * UUID becomes a UuidProto built from its two 64-bit halves, and the creation Instant becomes
 * epoch milliseconds.
 */
package stasis.client_android.lib.model.server.api.responses

import java.time.Instant
import java.util.UUID
import unnamed.Command
import unnamed.CommandParameters
import com.squareup.moshi.JsonClass
import unnamed.LogoutUserAsJson
import unnamed.LogoutUserParameters
import unnamed.UuidProto
import okio.ByteString

@JsonClass(generateAdapter = true)
data class CommandAsJson(
  val sequenceId: Long,
  val source: String,
  val target: UUID?,
  val parameters: CommandParametersAsJson,
  val created: Instant
) {
  @JsonClass(generateAdapter = true)
  data class CommandParametersAsJson(
    val logoutUser: LogoutUserAsJson? = null
  )

  /**
   * When logoutUser is absent, the CommandParameters wraps null. For example, an Instant one
   * second after the epoch is passed as 1000.
   */
  fun toCommand(): Command = Command(
    sequenceId,
    source,
    target?.let { UuidProto(it.mostSignificantBits, it.leastSignificantBits) },
    CommandParameters(
      parameters.logoutUser?.let {
        LogoutUserParameters(it.user)
      }
    ),
    created.toEpochMilli(),
    ByteString.EMPTY
  )
}
