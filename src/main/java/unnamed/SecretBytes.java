package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.UUID;

import kotlin.collections.ArraysKt;

/**
 * Base of the secrets: toString never shows the key material.
 */
public abstract class SecretBytes {

    public static final int BYTE_LENGTH;

    static {
        // Room for the two long halves of a UUID
        Integer[] sizes = new Integer[2];
        sizes[1] = sizes[0] = 8;
        Iterator iterator = ArraysKt.toList(sizes).iterator();
        int total = 0;
        while (iterator.hasNext()) {
            total += ((Number) iterator.next()).intValue();
        }
        // 8 + 8 = 16 bytes.
        BYTE_LENGTH = total;
    }

    @Override
    public final String toString() {
        // Shows only the class name, never the contents.
        return FipsStatus.concat("Secret(", getClass().getName(), ")");
    }

    public static byte[] uuidToBytes(UUID uuid) {
        uuid.getClass();
        // Big-endian, most significant half first. A null uuid throws at the check above.
        return ByteBuffer.allocate(BYTE_LENGTH).putLong(uuid.getMostSignificantBits()).putLong(uuid.getLeastSignificantBits()).array();
    }

}
