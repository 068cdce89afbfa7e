/*
 * Wraps the single UUID identifying a created analytics entry.
 */
package stasis.client_android.lib.model.server.api.responses

import java.util.UUID
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedAnalyticsEntry(
  val entry: UUID
)
