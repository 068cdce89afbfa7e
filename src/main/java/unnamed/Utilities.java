/*
 * Static helpers: appending and validating header names and values, mapping a Variance to a
 * projection kind, wrapping a holder's values in a ValueList, deriving a ResultHolder from a
 * transformed source, and formatting a long as unsigned in a given radix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public abstract class Utilities implements Helper {
    public static final void addHeader(
            HeaderBuilder builder,
            String name,
            String value
    ) {
        builder.getClass();
        value.getClass();
        // namesAndValues is a flat list of alternating names and values, so each call adds exactly
        // two elements; only the value is null-checked, and it is stored as its
        // StringSplitter.trim result.
        ArrayList namesAndValues = builder.namesAndValues;
        namesAndValues.add(name);
        namesAndValues.add(StringSplitter.trim(value).toString());
    }

    public static final TypeProjectionBase toVariance(Variance variance) {
        // Maps by ordinal: 0 to INV, 1 to IN, 2 to OUT; any other ordinal goes to
        // throwNoWhenBranchMatched.
        int ordinal = variance.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return TypeProjectionBase.OUT;
                } else {
                    Iterators.throwNoWhenBranchMatched();
                    return null;
                }
            }
            return TypeProjectionBase.IN;
        }
        return TypeProjectionBase.INV;
    }

    public static ValueList toValueList(ValueListHolder holder) {
        holder.getClass();
        // An empty holder returns the shared ValueList.EMPTY instead of a new wrapper.
        if (holder.values.size() == 0) {
            return ValueList.EMPTY;
        }
        return new ValueList(Objects.requireNonNull(holder.values));
    }

    public static final void checkHeaderName(String name) {
        name.getClass();
        if (name.length() > 0) {
            int length = name.length();
            for (int i = 0; i < length; ++i) {
                char charAt = name.charAt(i);
                // Allowed name characters run from '!' (0x21) through 0x7E, so space, tab,
                // controls and non-ASCII are rejected; e.g. "a b" fails with "Unexpected char 0x20
                // at 1 in header name: a b", and single hex digits get a leading zero.
                if ('!' <= charAt && charAt < 127) {
                    continue;
                }
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                ChannelConsumer.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                hex.getClass();
                String message = builder.append(hex.length() < 2 ? "0".concat(hex) : hex)
                        .append(" at ")
                        .append(i)
                        .append(" in header name: ")
                        .append(name)
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
            return;
        }
        // An empty name goes to ArgumentChecks.check with "name is empty" instead of the character
        // loop.
        ArgumentChecks.check("name is empty");
    }

    public static final void checkHeaderValue(
            String value,
            String name
    ) {
        value.getClass();
        int length = value.length();
        for (int i = 0; i < length; ++i) {
            char charAt = value.charAt(i);
            // Values may contain tab and every character from space through 0x7E; the message
            // appends ": " and the value only when Util.isBlank(name) is false.
            if (charAt != '\t' && (' ' > charAt || charAt >= 127)) {
                StringBuilder builder = new StringBuilder("Unexpected char 0x");
                ChannelConsumer.checkRadix(16);
                String hex = Integer.toString(charAt, 16);
                hex.getClass();
                String message = builder.append(hex.length() < 2 ? "0".concat(hex) : hex)
                        .append(" at ")
                        .append(i)
                        .append(" in ")
                        .append(name)
                        .append(" value")
                        .append(Util.isBlank(name) ? "" : ": ".concat(value))
                        .toString();
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    public static final ResultHolder transformed(
            ResultHandler source,
            ActionCallback transform
    ) {
        Object value = source.value;
        Object noValue = ResultHandler.NO_VALUE;

        ResultHolder result;
        // NO_VALUE marks a source without a value: then the result starts empty; otherwise it
        // starts with the transform of the current value and a fresh SourceMap.
        if (value != noValue) {
            Object current;
            result = new ResultHolder(
                    transform.invoke(
                            (current = source.value) == noValue ? null : current
                    )
            );

            result.sources = new SourceMap();
        } else {
            result = new ResultHolder();
        }

        SwitchingLambda observer = new SwitchingLambda(
                result,
                3,
                transform
        );

        // Subscribes result to source in both cases, with a ForwardCallback around a
        // SwitchingLambda holding result and the transform.
        result.subscribe(
                source,
                new ForwardCallback(observer, 27)
        );

        return result;
    }

    // createTracker moved to TrackerFactory.

    public static final String unsignedLongToString(
            int radix,
            long value
    ) {
        // Non-negative values need no unsigned handling and are formatted by Long.toString
        // directly.
        if (value >= 0L) {
            ChannelConsumer.checkRadix(radix);
            String s = Long.toString(value, radix);
            s.getClass();
            return s;
        }

        long radixLong = (long) radix;
        // For a negative value read as unsigned, >>> 1 halves it without sign, and dividing then
        // shifting back gives a quotient at most one too small, which the remainder check
        // corrects. Example radix 10, value -1: quotient 1844674407370955160 and remainder 15
        // become 1844674407370955161 and 5.
        long quotient = (value >>> 1) / radixLong << 1;
        long remainder = value - quotient * radixLong;
        if (remainder >= radixLong) {
            remainder -= radixLong;
            quotient += 1L;
        }

        ChannelConsumer.checkRadix(radix);
        String s = Long.toString(quotient, radix);
        s.getClass();

        ChannelConsumer.checkRadix(radix);
        String s1 = Long.toString(remainder, radix);
        s1.getClass();

        // The corrected remainder is below radix, so it is one digit and concatenation yields the
        // full number, here 18446744073709551615.
        return s.concat(s1);
    }
}
