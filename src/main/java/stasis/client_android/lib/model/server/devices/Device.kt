/*
 * Holds the device record from the server; Moshi builds the adapters from @JsonClass, limits is
 * nullable so a device without limits still parses, and only Limits renames keys, from snake_case
 * through @Json.
 */
package stasis.client_android.lib.model.server.devices

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * The current device as the server API returns it; [node] is the device's node on the core server.
 */
@JsonClass(generateAdapter = true)
data class Device(
    @JvmField val id: UUID,
    @JvmField val name: String,
    @JvmField val node: UUID,
    @JvmField val owner: UUID,
    @JvmField val active: Boolean,
    @JvmField val limits: Limits?,
    @JvmField val created: Instant,
    @JvmField val updated: Instant
) {
    /**
     * The two retention bounds are read by whichever Duration adapter the Moshi instance holds.
     */
    @JsonClass(generateAdapter = true)
    data class Limits(
        @param:Json(name = "max_crates") @JvmField val maxCrates: Long,
        @param:Json(name = "max_storage") @JvmField val maxStorage: Long,
        @param:Json(name = "max_storage_per_crate") @JvmField val maxStoragePerCrate: Long,
        @param:Json(name = "max_retention") @JvmField val maxRetention: Duration,
        @param:Json(name = "min_retention") @JvmField val minRetention: Duration
    )
}
