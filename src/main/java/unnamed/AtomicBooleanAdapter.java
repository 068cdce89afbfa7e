/*
 * Converts AtomicBoolean values to and from JSON booleans. Reading wraps nextBoolean in a new
 * AtomicBoolean, and writing emits the current value.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReaderWrapper reader) {
        return new AtomicBoolean(reader.nextBoolean());
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        writer.value(((AtomicBoolean) value).get());
    }
}
