package unnamed;

import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

import kotlin.text.CharsKt;

/**
 * Helpers of the protocol-buffer messages (immutable field copies, field texts for toString) and a
 * radix check.
 */
public final class ChannelConsumer {
    private ChannelConsumer() {
    }

    /** An unmodifiable copy of the repeated field's list (the name is given in errors). */
    public static List immutableCopyOf(String name, List list) {
        return Internal.immutableCopyOf(name, list);
    }

    /** An unmodifiable copy of the map field (the name is given in errors). */
    public static Map immutableCopyOf(String name, Map map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** Same as {@link #immutableCopyOf(String, List)}. */
    public static List immutableList(String name, List list) {
        return Internal.immutableCopyOf(name, list);
    }

    /** An unmodifiable copy of the map field (the name is given in errors). */
    public static Map immutableMap(String name, Map map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** The value's text in a message's toString, with the separator characters escaped. */
    public static String sanitize(String value) {
        return Internal.sanitize(value);
    }

    /** The list's text in a message's toString, each element escaped. */
    public static String sanitize(List values) {
        return Internal.sanitize((List<String>) values);
    }

    /** The radix; IllegalArgumentException when it is outside 2..36. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
