/*
 * Holds two groups of members. The first produces a keystream in 64-byte blocks from a subclass's
 * round function and a nonce, and XORs it over the input, using one counter value per block
 * starting at counter. The second is a set of protobuf input helpers: zigzag decoding, a
 * CodedInputStream factory with a pushed limit, and abstract readers for tags and field types that
 * subclasses supply.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.subtle.Bytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class StreamCipherBase {

  /**
   * One keystream block is 64 bytes, which is 16 32-bit words.
   */
  protected static final int BLOCK_SIZE = 64;
  public int counter;

  public abstract int getNonceSize();

  public abstract int[] runRounds(int[] row1, int counter);

  /**
   * Runs the subclass rounds on the nonce words and the counter, then adds a shuffled copy of that
   * output word by word, with the addition wrapping modulo 2^32 as int addition does.
   */
  public ByteBuffer createKeyStream(int currentCounter, byte[] nonce) {
    var intNonce = ChaChaUtil.toIntArray(nonce);
    var currentState = runRounds(intNonce, currentCounter);
    var initState = currentState.clone();
    ChaChaUtil.shuffleState(initState);

    for (var i = 0; i < currentState.length; ++i) {
      currentState[i] += initState[i];
    }

    var keyStream = ByteBuffer.allocate(BLOCK_SIZE).order(ByteOrder.LITTLE_ENDIAN);
    var keyStreamInt = keyStream.asIntBuffer();
    // Only the first 16 words are written, little-endian, filling the 64-byte buffer; its position
    // stays at 0 because the writes go through the int view.
    keyStreamInt.put(currentState, 0, 16);
    return keyStream;
  }

  public void crypt(byte[] nonce, ByteBuffer output, ByteBuffer input)
    throws GeneralSecurityException {
    // The nonce length is checked first, so nothing is written for a bad nonce.
    if (nonce.length != getNonceSize()) {
      throw new GeneralSecurityException(
        "The nonce length (in bytes) must be " + getNonceSize());
    }
    int size = input.remaining();
    // Example: 150 input bytes give 2 full blocks plus a last pass over 150 % 64 = 22 bytes, using
    // counters counter, counter+1 and counter+2; for 128 bytes the third pass covers 0 bytes. The
    // counter field itself is not advanced.
    int blocks = size / BLOCK_SIZE;
    for (int i = 0; i < blocks + 1; ++i) {
      ByteBuffer keyStream = createKeyStream(counter + i, nonce);
      if (i == blocks) {
          Bytes.xor(output, input, keyStream, size % BLOCK_SIZE);
      } else {
          Bytes.xor(output, input, keyStream, BLOCK_SIZE);
      }
    }
  }


  public static int zigZagDecodeInt(int n) {
    // Zigzag maps values back to signed ones: 0 to 0, 1 to -1, 2 to 1 and 3 to -2.
    return ((n >>> 1) ^ -(n & 1));
  }


  public static long zigZagDecodeLong(long n) {
    return ((n >>> 1) ^ -(n & 1));
  }


  public static CodedInputStream
  newCodedInput(byte[] buf, int off, int len, boolean bufferIsImmutable) {
    // The public factory has no immutable-buffer flag; bufferIsImmutable only allowed aliasing.
    final CodedInputStream result =
        CodedInputStream.newInstance(buf, off, len);

    try {
      // The limit caps reads at len bytes, and a failure to set it is rethrown unchecked.
      result.pushLimit(len);
    } catch (InvalidProtocolBufferException ex) {
      throw new IllegalArgumentException(ex);
    }
    return result;
  }

  public Object state;

  public abstract int getLastTag();

  public abstract boolean isAtEnd();

  public abstract int readTag();

  public abstract void checkLastTagWas(int value) throws InvalidProtocolBufferException;

  public abstract String readString();
  public abstract String readStringRequireUtf8();
  public abstract ByteString readBytes();
  public abstract double readDouble();
  public abstract float readFloat();

  public abstract boolean readBool();

  public abstract int readEnum();

  public abstract int readFixed32();
  public abstract long readFixed64();

  public abstract int readSFixed32();
  public abstract long readSFixed64();

  public abstract int readUInt32();
  public abstract long readUInt64();

  public abstract int readSInt32();
  public abstract long readSInt64();

  public abstract long readRawVarint64();

  /**
   * Returns the previous limit, which callers pass to popLimit to restore it.
   */
  public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

  public abstract void popLimit(final int oldLimit);

  public abstract int getTotalBytesRead();
}
