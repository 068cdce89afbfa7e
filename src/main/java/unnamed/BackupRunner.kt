package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.attribute.PosixFileAttributes
import java.nio.file.attribute.PosixFilePermissions
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import stasis.client_android.lib.api.clients.exceptions.EndpointFailure
import stasis.client_android.lib.collection.rules.exceptions.RuleMatchingFailure
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * The coroutine of one backup run, each step recorded with the operation's listener (the backup
 * tracker): the entities the definition's rules include are discovered (rules that match nothing
 * are unmatched), each is examined against its metadata in the latest entry of the definition
 * (hashAndBuildFile); an unchanged one is skipped, a changed one collected and processed (its
 * content, when changed, pushed in parts by the processing stage). Then the metadata stage: the new
 * entry's metadata (what changed, and every entity's state: new, updated, or existing in an older
 * entry) is collected, pushed, and the entry created. Entities that fail go to the status listener,
 * as does a failure of the run (the core server refusing a crate fails the run). A resumed run
 * keeps what its state already has as processed.
 */
class BackupRunner(
    private val operation: BackupOperation,
    completion: Continuation<*>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val environment = operation.environment
        val events = operation.listener
        val status = operation.statusListener
        val id = operation.operationId
        val resumed = environment.state.current()
        if (resumed == null) {
            events.record(CreateOperationMessage(id, environment.definition))
        }
        @Suppress("UNCHECKED_CAST")
        val processed = (resumed?.entities?.processed ?: emptyMap<Path, FileInfo>()) as Map<Path, FileInfo>
        try {
            val copies = environment.api.datasetDefinition(environment.definition).get().redundantCopies
            val latest = Entries(environment, environment.api.latestEntry(environment.definition, null).get())
            val result = withContext(Dispatchers.IO) { matchFiles(environment.rules(), { true }, environment.fileSystem) }
            // A rule that matched nothing, or whose directory can't be walked, is unmatched; failures
            // under its directory are the entities'.
            val (unmatched, failed) = result.failed.partition {
                it.e is RuleMatchingFailure || it.path == environment.fileSystem.getPath(it.rule.directory)
            }
            if (unmatched.isNotEmpty()) {
                events.record(RootMessage(id, unmatched.map { "${it.rule.directory} ${it.rule.pattern}: ${it.e.message}" }))
            }
            failed.forEach { status.entityFailed(it.path, it.e) }
            val included = result.matched.values.filter { it.operation != ExclusionLoader.INSTANCE }.map { it.path }
            included.forEach { events.record(FileMessage(id, it)) }

            val contentChanged = LinkedHashMap<String, EntityMetadata>()
            val metadataChanged = LinkedHashMap<String, EntityMetadata>()
            val filesystem = LinkedHashMap<String, FilesystemEntityState>()
            for (path in included) {
                scope.ensureActive()
                val name = path.toAbsolutePath().toString()
                try {
                    val existing = latest.metadata(name)
                    val metadata = processed[path]?.mode ?: run {
                        val current = examine(path, existing, environment.compression)
                        events.record(DirectoryMessage(id, path))
                        if (current == existing) {
                            events.record(SymlinkMessage(id, path))
                            null
                        } else {
                            val entity = FileEntry(path, existing, current)
                            events.record(AttributeMessage(id, entity))
                            val done = if (current is FileEntity && current.crates.isEmpty()) {
                                environment.processing.process(entity, operation, copies)
                            } else {
                                current
                            }
                            events.record(ModeMessage(id, path, done))
                            done
                        }
                    }
                    if (metadata == null) {
                        filesystem[name] = ExistingEntry(latest.entryOf(name))
                    } else {
                        val content = metadata is FileEntity &&
                            (existing !is FileEntity || FileChecksumTask(existing).execute() != metadata.checksum)
                        (if (content) contentChanged else metadataChanged)[name] = metadata
                        filesystem[name] = if (existing == null) NewState.INSTANCE else UpdatedState.INSTANCE
                    }
                } catch (e: Exception) {
                    if (e is kotlinx.coroutines.CancellationException || e is EndpointFailure) throw e
                    status.entityFailed(path, e)
                }
            }

            events.record(StartedMessage(id))
            val metadata = DatasetMetadata(contentChanged, metadataChanged, FilesystemMetadata(filesystem))
            val crate = environment.processing.pushMetadata(metadata, copies)
            events.record(MetadataPushedMessage(id))
            val data = (contentChanged.values + metadataChanged.values).filterIsInstance<FileEntity>()
                .flatMap { it.crates.values }.map { it as UUID }.toSet()
            environment.api.createDatasetEntry(environment.definition, environment.device, data, crate).get()
            events.record(FlushMessage(id))
        } catch (e: Exception) {
            if (e !is kotlinx.coroutines.CancellationException) {
                status.failed(e)
            }
            throw e
        }
    }

    /** The entity's metadata as it is now: a file's with its checksum, a directory's. */
    private suspend fun examine(path: Path, existing: EntityMetadata?, compression: CompressionExtensions): EntityMetadata {
        if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            return DescriptorUtils().hashAndBuildFile(path, existing, compression, "SHA-256")
        }
        val attributes = withContext(Dispatchers.IO) {
            Files.readAttributes(path, PosixFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        }
        return DirectoryEntity(
            path.toAbsolutePath().toString(),
            null,
            Files.isHidden(path),
            attributes.creationTime().toInstant().truncatedTo(ChronoUnit.SECONDS),
            attributes.lastModifiedTime().toInstant().truncatedTo(ChronoUnit.SECONDS),
            attributes.owner().name,
            attributes.group().name,
            PosixFilePermissions.toString(attributes.permissions())
        )
    }

    /**
     * The metadata of the definition's entries, from its latest entry back: an entity's metadata is
     * in the entry that last changed it (the latest, or the older one the latest names for it).
     */
    private class Entries(private val environment: BackupEnvironment, private val latest: DatasetEntry?) {
        private val read = HashMap<UUID, DatasetMetadata>()

        /** The id of the entry holding the entity's metadata. */
        suspend fun entryOf(path: String): UUID {
            val entry = latest!!.id
            return (metadataOf(entry).filesystem.entities[path] as? ExistingEntry)?.entryId ?: entry
        }

        /** The entity's metadata in the latest entry; null when it isn't there. */
        suspend fun metadata(path: String): EntityMetadata? {
            if (latest == null || !metadataOf(latest.id).filesystem.entities.containsKey(path)) {
                return null
            }
            val holder = metadataOf(entryOf(path))
            return holder.contentChanged[path] ?: holder.metadataChanged[path]
        }

        private suspend fun metadataOf(entry: UUID): DatasetMetadata = read[entry] ?: run {
            val found = if (entry == latest!!.id) latest else environment.api.datasetEntry(entry).get()
            environment.api.datasetMetadata(found).get().also { read[entry] = it }
        }
    }
}
