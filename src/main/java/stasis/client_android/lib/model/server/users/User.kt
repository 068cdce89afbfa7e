/*
 * Holds a user as parsed from the server's JSON. limits is the only nullable field and the others
 * are required; permissions is a set of strings.
 */
package stasis.client_android.lib.model.server.users

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * The current user as the server API returns it, with its limits and permissions.
 */
@JsonClass(generateAdapter = true)
data class User(
    @JvmField val id: UUID,
    @JvmField val active: Boolean,
    @JvmField val limits: Limits?,
    @JvmField val permissions: Set<String>,
    @JvmField val created: Instant,
    @JvmField val updated: Instant
) {
    /**
     * Per-user quotas. Each Json name maps a property to its snake_case key, and max_devices is
     * the one field the device limits lack.
     */
    @JsonClass(generateAdapter = true)
    data class Limits(
        @param:Json(name = "max_devices") @JvmField val maxDevices: Long,
        @param:Json(name = "max_crates") @JvmField val maxCrates: Long,
        @param:Json(name = "max_storage") @JvmField val maxStorage: Long,
        @param:Json(name = "max_storage_per_crate") @JvmField val maxStoragePerCrate: Long,
        @param:Json(name = "max_retention") @JvmField val maxRetention: Duration,
        @param:Json(name = "min_retention") @JvmField val minRetention: Duration
    )
}
