/*
 * Wraps a protobuf byte string held by the base class, returns it as the byte string, and clones
 * through the base copy.
 */
package unnamed;

public final class ByteStringHolder extends MessageBase implements ByteStringProvider {
   @Override
   public final com.google.crypto.tink.shaded.protobuf.f toByteString() {
      return this.value;
   }

   @Override
   public final Object clone() {
      return this.copy();
   }

   public ByteStringHolder(com.google.crypto.tink.shaded.protobuf.f value) {
      super(value);
   }
}
