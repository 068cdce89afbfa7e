package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonClass
import java.time.Instant
import java.util.UUID

/**
 * One backup of a dataset definition as the server API returns it: the crates holding its data
 * and the crate holding its metadata.
 */
@JsonClass(generateAdapter = true)
data class DatasetEntry(
    @JvmField val id: UUID,
    @JvmField val definition: UUID,
    @JvmField val device: UUID,
    @JvmField val data: Set<UUID>,
    @JvmField val metadata: UUID,
    @JvmField val created: Instant
)
