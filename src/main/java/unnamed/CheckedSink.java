/*
 * Exposes the buffered sink of a StreamCodec's connection as a DataSink that rejects writes after
 * close. Closing detaches the shared timeout wrapper and records state 3 on the owner.
 */
package unnamed;

public final class CheckedSink implements DataSink {
    public final StreamCodec owner;
    public final DelegatingTimeout timeout;
    public boolean closed;

    public CheckedSink(StreamCodec owner) {
        this.owner = owner;
        // Wraps the underlying sink's timeout so close can swap it out without touching the sink
        // itself.
        this.timeout = new DelegatingTimeout(((BufferedSinkImpl) owner.connection.sink).sink.timeout());
    }

    @Override
    public IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public void close() {
        // A second close returns at once and leaves the owner's state unchanged.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DelegatingTimeout timeout = this.timeout;
        IoTimeout delegate = timeout.delegate;
        // The delegate is swapped to NONE first, so later timeout calls on this sink no longer
        // reach the old delegate, whose deadline and timeout are then cleared.
        timeout.delegate = IoTimeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        this.owner.state = 3;
    }

    @Override
    public void flush() {
        if (this.closed) {
            return;
        }
        ((BufferedSinkImpl) this.owner.connection.sink).flush();
    }

    @Override
    public void write(long j, DataBuffer source) {
        if (!this.closed) {
            // Byte count j is checked against source.size before being forwarded.
            IoChecks.checkOffsetAndCount(source.size, 0L, j);
            ((BufferedSinkImpl) this.owner.connection.sink).write(j, source);
            return;
        }
        Errors.illegalState("closed");
    }
}
