package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.functions.Function1;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Source that yields the upstream bytes passed through an encoding output stream (e.g. the gzip
 * stream MappingFunction kind 11 opens on a buffer); the stream is closed, writing its trailer,
 * once the upstream is exhausted. EntitySnapshotCodec uses it to compress encoded metadata.
 */
public final class ValueDecoder implements Source {
    public final BufferedSource upstream;
    private final Buffer encoded = new Buffer();
    private final OutputStream stream;
    private boolean finished;

    public ValueDecoder(BufferedSource upstream, Function1 streamFactory) {
        this.upstream = upstream;
        this.stream = (OutputStream) streamFactory.invoke(encoded);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        while (encoded.size() == 0 && !finished) {
            if (upstream.exhausted()) {
                stream.close();
                finished = true;
            } else {
                Buffer chunk = new Buffer();
                upstream.read(chunk, 8192);
                stream.write(chunk.readByteArray());
                stream.flush();
            }
        }
        if (encoded.size() == 0) {
            return -1;
        }
        return encoded.read(sink, Math.min(byteCount, encoded.size()));
    }

    @Override
    public Timeout timeout() {
        return upstream.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!finished) {
            finished = true;
            stream.close();
        }
        upstream.close();
    }
}
