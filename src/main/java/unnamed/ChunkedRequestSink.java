/*
 * Writes a request body onto the exchange's connection sink using HTTP/1.1 chunked transfer
 * coding. Each write sends a hexadecimal length line, then the bytes, then CRLF. close sends the
 * terminating zero-length chunk and moves the exchange to state 3. A ForwardingTimeout wraps the
 * connection sink's timeout so that close can detach it.
 */
package unnamed;

public final class ChunkedRequestSink implements Sink {
	public boolean closed;
	public final Exchange exchange;
	public final ForwardingTimeout sink;

	public ChunkedRequestSink(Exchange exchange) {
		this.exchange = exchange;
		// The underlying timeout is wrapped so it can later be swapped for Timeout.NONE without
		// touching the connection sink.
		this.sink = new ForwardingTimeout(((RealBufferedSink) exchange.connection.sink).sink.timeout());
	}

	@Override
	public final Timeout timeout() {
		return this.sink;
	}

	@Override
	public final synchronized void close() {
		// A second close writes nothing and leaves the state alone.
		if (this.closed) {
			return;
		} else {
			this.closed = true;
			((RealBufferedSink) this.exchange.connection.sink).writeUtf8("0\r\n\r\n");
			ForwardingTimeout forwardingTimeout = this.sink;
			Timeout previous = forwardingTimeout.delegate;
			// The wrapper is detached first, and then the connection's own timeout is cleared, so
			// it no longer carries this body's deadline or timeout.
			forwardingTimeout.delegate = Timeout.NONE;
			previous.clearDeadline();
			previous.clearTimeout();
			this.exchange.state = 3;
			return;
		}
	}

	@Override
	public final synchronized void flush() {
		if (this.closed) {
			return;
		} else {
			((RealBufferedSink) this.exchange.connection.sink).flush();
		}
	}

	@Override
	public final void write(long byteCount, Buffer buffer) {
		if (!this.closed) {
			// A zero-length write must produce no frame, because a chunk of size 0 would end the
			// body.
			if (byteCount == 0L) {
				return;
			}

			RealBufferedSink bufferedSink = (RealBufferedSink) this.exchange.connection.sink;

			if (!bufferedSink.closed) {
				// For example, 26 bytes are framed as the hex length 1a, then CRLF, the 26 data
				// bytes, and CRLF.
				bufferedSink.buffer.writeHexadecimalUnsignedLong(byteCount);
				bufferedSink.emit();
				bufferedSink.writeUtf8("\r\n");
				bufferedSink.write(byteCount, buffer);
				bufferedSink.writeUtf8("\r\n");
				return;
			}

			// This is reached when the connection sink itself is already closed, and it is
			// reported as "closed".
			ArgumentChecks.fail("closed");
			return;
		}

		ArgumentChecks.fail("closed");
	}
}
