/*
 * Wraps a byte array as a request body with a fixed length and content type; writeTo copies the
 * first length bytes into an open sink's buffer and emits them.
 */
package unnamed;

public final class ByteArrayBody extends RequestBodyBase {
    public final Headers2 contentType;
    public final int length;
    public final byte[] bytes;

    public ByteArrayBody(Headers2 contentType, int length, byte[] bytes) {
        this.contentType = contentType;
        this.length = length;
        this.bytes = bytes;
    }

    @Override
    public final long getLength() {
        return (long) this.length;
    }

    @Override
    public final Headers2 getContentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(SinkWriter sinkWriter) {
        // A closed sink gets nothing written and is reported through Errors.illegalState instead.
        if (!sinkWriter.closed) {
            sinkWriter.buffer.write(this.bytes, 0, this.length);
            sinkWriter.emit();
            return;
        }
        Errors.illegalState("closed");
    }
}
