package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import okio.Buffer
import okio.ByteString
import stasis.client_android.lib.model.server.datasets.DatasetEntry

/**
 * Reads a dataset entry's metadata: pulls its metadata crate from the core server [core], decrypts
 * it (MetadataDecryption) with the metadata secret [secret] derives for that crate, and decodes it
 * (EntitySnapshotCodec). Used by DatasetSearch.
 */
class DatasetMetadataReader(
  private val core: ServerCoreEndpointClient,
  private val secret: DeviceSecret
) {
  @Suppress("UNCHECKED_CAST")
  suspend fun datasetMetadata(entry: DatasetEntry): Try<DatasetMetadata> = try {
    val crate = Buffer().write(core.pull(entry.metadata))
    val decrypted = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      MetadataDecryption.decryptMetadata(entry.metadata, secret.metadataSecret(entry.metadata), crate, continuation)
    } as ByteString
    EntitySnapshotCodec.decodeState(decrypted) as Try<DatasetMetadata>
  } catch (e: Throwable) {
    if (e is VirtualMachineError || e is InterruptedException || e is LinkageError) {
      throw e
    }
    Failure(e)
  }
}
