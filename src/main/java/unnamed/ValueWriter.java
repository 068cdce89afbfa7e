/*
 * Closeable sink for typed values, each tagged with an integer field number, with an explicit null
 * marker and a flush step.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
   void writeBytes(int field, byte[] value);
   void writeNullValue(int field);
   void writeInt64(int field, long value);
   void flush();
   void writeString(int field, String value);
   void writeDouble(int field, double value);
}
