package stasis.client_android.lib.model.core

import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Storage the core server reserved for a crate about to be pushed: [size] bytes for [copies]
 * copies, made by node [origin] on node [target].
 */
@JsonClass(generateAdapter = true)
data class CrateStorageReservation(
    val id: UUID,
    val crate: UUID,
    val size: Long,
    val copies: Int,
    val origin: UUID,
    val target: UUID
)
