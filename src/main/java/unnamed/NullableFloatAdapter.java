/*
 * Reads and writes nullable Float values as JSON, passing null through as JSON null.
 */
package unnamed;

import java.io.IOException;

public class NullableFloatAdapter extends TypeAdapter {

    @Override
    public final Object read(JsonReaderWrapper reader) {
        // A peek result of 9 is consumed with nextNull and yields null. Any other token is read as
        // a double and narrowed to float.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            return (float) reader.nextDouble();
        }
    }

    @Override
    public final void write(JsonWriterWrapper writer, Object value) throws IOException {
        Number number = (Number) value;
        if (number == null) {
            writer.nullValue();
        } else {
            // Other Number types are converted with floatValue; for example, a Double of 1.5 is
            // written as 1.5f.
            writer.value(number instanceof Float ? number : number.floatValue());
        }
    }
}
