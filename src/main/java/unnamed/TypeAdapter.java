/*
 * Base for adapters that read a value from a JsonReaderWrapper and write one to a
 * JsonWriterWrapper.
 */
package unnamed;

import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public abstract class TypeAdapter
{
    public abstract Object read(final JsonReaderWrapper reader) throws MalformedJsonException, MalformedURLException, UnknownHostException;
    
    public abstract void write(final JsonWriterWrapper writer, final Object value) throws IOException;
    
    /**
     * Returns this when it is already a NullSafeTypeAdapter, so calling nullSafe repeatedly never
     * nests wrappers; otherwise it wraps this adapter.
     */
    public final NullSafeTypeAdapter nullSafe() {
        Object o;
        if (!(this instanceof NullSafeTypeAdapter)) {
            o = new NullSafeTypeAdapter(this);
        }
        else {
            o = this;
        }
        return (NullSafeTypeAdapter)o;
    }
}
