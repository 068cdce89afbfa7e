package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Fills format texts with styled values, and shows a dash for a missing value.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** The value's text, or "-" when there is no value. */
    public static String orDash(Object value, Context context) {
        return value == null ? "-" : value.toString();
    }

    /**
     * The format text with each argument's placeholder (first occurrence) replaced by its value,
     * styled with its span.
     */
    public static CharSequence formatWithSpans(String format, SpanArgument[] arguments) {
        SpannableStringBuilder builder = new SpannableStringBuilder(format);
        for (SpanArgument argument : arguments) {
            int start = builder.toString().indexOf(argument.placeholder);
            if (start >= 0) {
                String value = argument.value == null ? "" : argument.value;
                builder.replace(start, start + argument.placeholder.length(), value);
                builder.setSpan(argument.span, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** Same as {@link #formatWithSpans}. */
    public static CharSequence formatSpans(String format, SpanArgument[] arguments) {
        return formatWithSpans(format, arguments);
    }

    /** Same as {@link #formatWithSpans}. */
    public static CharSequence format(String format, SpanArgument... arguments) {
        return formatWithSpans(format, arguments);
    }
}
