package unnamed

import java.util.UUID

/**
 * Which dataset entry a recovery reads from (RecoverySources): the latest entry of a definition up
 * to a time (OperationRequest) or a chosen entry (EntryDefinition).
 */
interface RecoveryDefinition

/** The chosen dataset entry a recovery reads from. */
data class EntryDefinition(val entry: UUID) : RecoveryDefinition
