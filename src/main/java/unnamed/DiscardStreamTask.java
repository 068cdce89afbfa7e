/*
 * Task that discards one HTTP/2 stream. It skips length bytes from the source, resets the stream
 * with CANCEL, and removes its id from the connection's pending streams. An IOException from the
 * skip or the reset stops the remaining steps, and Unit is still returned.
 */
package unnamed;

import java.io.IOException;

public final class DiscardStreamTask implements Task {
    public final int streamId;
    public final int length;
    public final Http2Connection owner;
    public final ByteSource source;

    public DiscardStreamTask(final Http2Connection owner, final int streamId, final ByteSource source, final int length, final boolean finished) {
        this.owner = owner;
        this.streamId = streamId;
        this.source = source;
        this.length = length;
    }

    @Override
    public final Object execute() {
        final Http2Connection owner = this.owner;
        final int streamId = this.streamId;
        final ByteSource source = this.source;
        final int length = this.length;
        try {
            // makes the catch below legal in Java
            if (false) {
                throw (IOException) null;
            }
            owner.pushHandler.getClass();
            // length is widened to long for skip; a length of zero skips nothing, but the reset
            // and removal still run.
            source.skip((long)length);
            owner.writer.resetStream(streamId, ErrorCode.CANCEL);
            // pendingStreams is guarded by the connection's monitor, so the removal locks on owner
            // rather than on this task.
            synchronized (owner) {
                owner.pendingStreams.remove(streamId);
            }
        }
        catch (IOException ex) {
            // failures while discarding the stream are ignored
        }
        return Unit.INSTANCE;
    }
}
