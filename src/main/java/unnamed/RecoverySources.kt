package unnamed

import java.nio.file.FileSystem
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * Builds the source of a recovery: the chosen (or latest) dataset entry and its metadata. (Moved
 * out of the merged CommonUtils.)
 */
object RecoverySources {
    suspend fun createRecovery(
        scope: SearchQuery,
        support: Destination,
        definition: RecoveryDefinition,
        device: DeviceContext,
        providers: RecoveryProviders,
        filesystem: FileSystem
    ): Try<RecoverySource> {
        // Each stage passes a failure straight on. Throwables are caught and returned as failures,
        // except VirtualMachineError, InterruptedException and LinkageError, which propagate.
        val entry: Try<DatasetEntry> = when (definition) {
            is OperationRequest -> {
                val latest = providers.clients.get().latestEntry(definition.definition, definition.until)
                when (latest) {
                    is Failure -> Failure(latest.exception)
                    is Success -> {
                        val found: Try<Try<DatasetEntry>> = try {
                            val value = latest.value as DatasetEntry?
                            Success(
                                if (value != null) {
                                    Success(value)
                                } else {
                                    // An absent latest entry becomes an IllegalStateException
                                    // failure rather than a null value.
                                    Failure(
                                        IllegalStateException(
                                            "Expected dataset entry for definition [" + definition.definition + "] but none was found"
                                        )
                                    )
                                }
                            )
                        } catch (e: Throwable) {
                            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                                throw e
                            }
                            Failure(e)
                        }
                        // Unwraps the nested attempt, so an inner failure becomes the outer
                        // result.
                        Try.flatten(found)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is EntryDefinition -> providers.clients.get().datasetEntry(definition.entry)
            else -> throw NoWhenBranchMatchedException()
        }

        val metadata: Try<DatasetMetadata> = when (entry) {
            is Failure -> Failure(entry.exception)
            is Success -> {
                val loaded: Try<Try<DatasetMetadata>> = try {
                    val value = entry.value as DatasetEntry
                    Success(providers.metadata.datasetMetadata(value))
                } catch (e: Throwable) {
                    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                        throw e
                    }
                    Failure(e)
                }
                Try.flatten(loaded)
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return when (metadata) {
            is Failure -> Failure(metadata.exception)
            is Success -> try {
                val value = metadata.value as DatasetMetadata
                Success(RecoverySource(value, scope, support, device, filesystem))
            } catch (e: Throwable) {
                if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                    throw e
                }
                Failure(e)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
