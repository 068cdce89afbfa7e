package stasis.client_android.lib.model.server.schedules

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.UUID

/**
 * A schedule: starts at [start] and repeats every [interval].
 */
@JsonClass(generateAdapter = true)
data class Schedule(
    @JvmField val id: UUID,
    @JvmField val info: String,
    @param:Json(name = "is_public") @JvmField val isPublic: Boolean,
    @JvmField val start: LocalDateTime,
    @JvmField val interval: Duration,
    @JvmField val created: Instant,
    @JvmField val updated: Instant
)
