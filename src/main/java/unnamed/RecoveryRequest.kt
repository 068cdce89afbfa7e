package unnamed

import java.time.Instant
import java.util.UUID

/**
 * What to recover: the data of a dataset definition, as of one of its entries or as of the latest
 * entry until a time, restored to a destination.
 */
data class RecoveryRequest(
    val definition: UUID,
    val entry: UUID?,
    val until: Instant?,
    val destination: Destination
)
