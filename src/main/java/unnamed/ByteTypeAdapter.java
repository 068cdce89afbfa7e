/*
 * Converts between JSON numbers and Java bytes. read returns null for a null token; otherwise it
 * parses an int, narrows it to a byte, and rejects values out of range with a JsonSyntaxException
 * that names the reader path. write emits null for a null value and otherwise the byte form of any
 * Number.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter
{
    @Override
    public final Object read(final JsonReaderWrapper reader) {
        // 9 marks a JSON null token
        if (reader.peek() == 9) {
            // The null token is consumed so the reader moves past it before returning.
            reader.nextNull();
            return null;
        }
        int value;
        try {
            value = reader.nextInt();
        }
        catch (NumberFormatException ex) {
            // A token that does not parse as an int surfaces as a JSON syntax error rather than as
            // a NumberFormatException.
            throw new JsonSyntaxException(ex);
        }
        // Accepts -128 through 255, so unsigned byte values pass too: 200 is accepted and the cast
        // gives -56, while 256 or -129 reach the error below.
        if (value <= 255 && value >= -128) {
            return (byte)value;
        }
        throw new JsonSyntaxException(StringUtils.withValue(value, "Lossy conversion from ", " to byte; at path ").append(reader.getPath(true)).toString());
    }
    
    @Override
    public final void write(final JsonWriterWrapper jsonWriterWrapper, final Object o) throws IOException {
        final Number n = (Number)o;
        if (n == null) {
            jsonWriterWrapper.nullValue();
            return;
        }
        // byteValue keeps only the low eight bits, so 300 is written as 44 and 200 as -56.
        jsonWriterWrapper.value(n.byteValue());
    }
}
