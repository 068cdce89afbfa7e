/*
 * Wraps a byte and treats it as unsigned 0 to 255 for ordering and text, so (byte) -1 sorts above
 * 1 and prints 255. Equality and hash use the raw byte, which matches that ordering.
 */
package unnamed;

public final class UnsignedByte
   implements Comparable {

   public UnsignedByte(final byte value) {
      this.value = value;
   }

   @Override
   public final int compareTo(final Object other) {
      // The cast throws ClassCastException when compared with anything other than an UnsignedByte.
      return Objects2.compare(
         this.value & 0xFF,
         ((UnsignedByte) other).value & 0xFF
      );
   }

   @Override
   public final boolean equals(final Object obj) {
      return
         obj instanceof UnsignedByte
            && this.value == ((UnsignedByte) obj).value;
   }

   @Override
   public final int hashCode() {
      return Byte.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value & 0xFF);
   }

   public final byte value;
}
