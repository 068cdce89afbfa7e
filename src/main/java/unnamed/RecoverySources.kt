/*
 * Turns a recovery definition into a RecoveryRequest and lists the entities that request restores.
 * createRecovery resolves the dataset entry, then its metadata, then builds the request. The first
 * two stages call the API client of providers. A Failure at any stage is passed straight on, and
 * no later stage runs. collectTargets walks the request's metadata and follows unchanged entities
 * back through the metadata of older entries, which it caches for the length of one call.
 */
package unnamed

import java.nio.file.FileSystem
import java.util.UUID
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * Builds the source of a recovery: the chosen (or latest) dataset entry and its metadata (moved
 * out of the merged CommonUtils); and collects what the recovery restores from it.
 */
object RecoverySources {
    /**
     * scope becomes the request's destination, support its query and device its client. The
     * entries and metadata themselves are fetched with the API client of providers, not with
     * device.
     */
    suspend fun createRecovery(
        scope: Destination,
        support: SearchQuery?,
        definition: RecoveryDefinition,
        device: ServerApiClient,
        providers: OperationContext,
        filesystem: FileSystem
    ): Try<RecoverySource> {
        val entry: Try<DatasetEntry> = when (definition) {
            is OperationRequest -> {
                // This is the definition's latest entry as of until. A Success carrying null means
                // no entry exists yet, and below it becomes a Failure with an
                // IllegalStateException.
                val latest = providers.clients.api().latestEntry(definition.definition, definition.until)
                when (latest) {
                    is Failure -> Failure(latest.exception)
                    is Success -> {
                        val found: Try<Try<DatasetEntry>> = try {
                            val value = latest.value as DatasetEntry?
                            Success(
                                if (value != null) {
                                    Success(value)
                                } else {
                                    Failure(
                                        IllegalStateException(
                                            "Expected dataset entry for definition [" + definition.definition + "] but none was found"
                                        )
                                    )
                                }
                            )
                        } catch (e: Throwable) {
                            // VirtualMachineError, InterruptedException and LinkageError are
                            // rethrown rather than wrapped, so only other throwables become a
                            // Failure. The two stages below follow the same rule.
                            if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
                                throw e
                            }
                            Failure(e)
                        }
                        // Turns the nested result into a single one, so entry is a plain Try of
                        // DatasetEntry.
                        Try.flatten(found)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is EntryDefinition -> providers.clients.api().datasetEntry(definition.entry)
            else -> throw NoWhenBranchMatchedException()
        }

        val metadata: Try<DatasetMetadata> = when (entry) {
            is Failure -> Failure(entry.exception)
            is Success -> {
                val loaded: Try<Try<DatasetMetadata>> = try {
                    val value = entry.value as DatasetEntry
                    // datasetMetadata already yields a Try, so it is wrapped once more and then
                    // flattened after the catch.
                    Success(providers.clients.api().datasetMetadata(value))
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

    /**
     * The entities of the request's entry whose path the query matches (each recorded as examined),
     * each with its metadata: from the entry itself, or, for an entity unchanged since an older
     * entry, from the entry that last stored it.
     */
    suspend fun collectTargets(operation: UUID, request: RecoveryRequest, trackers: TrackerSet): List<TargetEntity> {
        // Holds the metadata of older entries by entry id, so each one is fetched at most once per
        // call, however many paths lead to it.
        val older = HashMap<UUID, DatasetMetadata>()
        return request.metadata.filesystem.entities.keys
            .filter { path -> request.query?.pattern?.containsMatchIn(path) ?: true }
            .mapNotNull { path ->
                trackers.events.record(PathExamined(operation, request.filesystem.getPath(path)))
                var metadata = request.metadata
                // For the same path, a content change is taken before a metadata-only change.
                var entity = metadata.contentChanged[path] ?: metadata.metadataChanged[path]
                var state = metadata.filesystem.entities[path]
                // A path not changed in this entry but still present as ExistingEntry points to
                // the entry that last stored it. For example, a path unchanged in entry C whose
                // state names B is looked up in B's metadata, and further back if B only carried
                // it over too.
                while (entity == null && state is ExistingEntry) {
                    val id = state.entryId
                    metadata = older.getOrPut(id) {
                        request.client.datasetMetadata(request.client.datasetEntry(id).get()).get()
                    }
                    entity = metadata.contentChanged[path] ?: metadata.metadataChanged[path]
                    state = metadata.filesystem.entities[path]
                }
                // A path with no change found and no older entry left to follow gives null, so
                // mapNotNull drops it.
                entity?.let { TargetEntity(request.filesystem.getPath(path), request.destination, it, null) }
            }
    }
}
