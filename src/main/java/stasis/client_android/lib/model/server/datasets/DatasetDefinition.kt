package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.Instant
import java.util.UUID

/**
 * A dataset definition as the server API returns it: what a device backs up and how long its
 * entries are kept.
 */
@JsonClass(generateAdapter = true)
data class DatasetDefinition(
    @JvmField val id: UUID,
    @JvmField val info: String,
    @JvmField val device: UUID,
    @param:Json(name = "redundant_copies") @JvmField val redundantCopies: Int,
    @param:Json(name = "existing_versions") @JvmField val existingVersions: Retention,
    @param:Json(name = "removed_versions") @JvmField val removedVersions: Retention,
    @JvmField val created: Instant,
    @JvmField val updated: Instant
) {
    /**
     * How many versions are kept ([policy]) and for how long ([duration]).
     */
    @JsonClass(generateAdapter = true)
    data class Retention(
        @JvmField val policy: Policy,
        @JvmField val duration: Duration
    ) {
        sealed class Policy {
            data class AtMost(@JvmField val versions: Int) : Policy()
            data object LatestOnly : Policy()
            data object All : Policy()
        }
    }
}
