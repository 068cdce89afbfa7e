package unnamed

import java.util.Locale

/**
 * Compression of a backed-up file, as named in its metadata. (Moved out of the merged
 * VariantHolder.)
 */
object EntityCompression {
  /**
   * Picks the stream compression named in file metadata, compared after lowercasing with the
   * default locale. Unknown names and directory metadata throw IllegalArgumentException.
   */
  @JvmStatic
  fun compressionFor(entity: EntityMetadata): Compression =
    when (entity) {
      is FileEntity -> {
        val compression = entity.compression
        when (compression.lowercase(Locale.getDefault())) {
          "deflate" -> StreamingCompression.DEFLATE
          "gzip" -> StreamingCompression.GZIP
          "none" -> NoCompression.INSTANCE
          else -> throw IllegalArgumentException("Unsupported compression provided: [$compression]")
        }
      }
      is DirectoryEntity -> {
        throw IllegalArgumentException("Expected metadata for file but directory metadata for [${entity.path}] provided")
      }
      else -> throw NoWhenBranchMatchedException()
    }
}
