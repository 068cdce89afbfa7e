package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** A fixed-size list of the array's elements. */
    public static List toList(Object[] items) {
        return Arrays.asList(items);
    }

    /** A copy of length bytes of the array from offset. */
    public static byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
