package unnamed

import java.time.Instant
import java.util.UUID

/**
 * The dataset definition a recovery reads from and the time the entry it recovers must not be
 * later than.
 */
data class OperationRequest(val definition: UUID, val until: Instant) : RecoveryDefinition
