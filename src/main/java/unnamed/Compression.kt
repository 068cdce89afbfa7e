package unnamed

/**
 * How a backed-up file's data was stored, as named by the compression field of its metadata
 * (EntityCompression.compressionFor picks it).
 */
sealed interface Compression

/** Data stored through a streaming deflate or gzip codec. */
enum class StreamingCompression : Compression {
  DEFLATE,
  GZIP
}

/** Data stored as it is ("none"). */
class NoCompression private constructor() : Compression {
  companion object {
    @JvmField
    val INSTANCE = NoCompression()
  }
}
