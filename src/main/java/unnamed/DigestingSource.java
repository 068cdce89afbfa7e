/*
 * Source wrapper that passes each read through to its delegate and feeds exactly the bytes that
 * read appended to the sink into a MessageDigest. The digest therefore covers everything read
 * through this source so far, and an end-of-stream read leaves it untouched.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestingSource extends DigestSourceBase {
    public final MessageDigest digest;
    
    public DigestingSource(final SourceWrapper source, final MessageDigest digest) {
        super(source);
        this.digest = digest;
    }

    @Override
    public final long read(final long byteCount, final ByteBuffer2 sink) {
        final var result = delegate.read(byteCount, sink);
        if (result != -1L) {
            // The new bytes are the last result bytes of the sink. Starting from head and stepping
            // to prev reaches the tail segment first; a read of 0 bytes skips both loops.
            var start = sink.size - result;
            var cursor = sink.head;
            var end = sink.size;
            // Walk back to the segment holding the first newly read byte.
            while (end > start) {
                cursor = cursor.prev;
                end -= cursor.limit - cursor.pos;
            }
            // Feed the newly read bytes of each segment to the digest.
            while (end < sink.size) {
                // Only the first segment starts mid-way. For example, a sink that grew from 10 to
                // 15 bytes, with a tail segment holding bytes 8 to 15, gives end 8 and offset pos
                // + 2, so 5 bytes are digested.
                final var pos = (int) (cursor.pos + start - end);
                digest.update(cursor.data, pos, cursor.limit - pos);
                start = end + (cursor.limit - cursor.pos);
                end = start;
                cursor = cursor.next;
            }
        }
        return result;
    }
}
