/*
 * Methods pair up per type, a from method writing the column value and a to method reading it
 * back; the duration and instant pairs drop any part below a second or a millisecond.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.UUID;

/**
 * Conversions between the column values of the rules and schedules tables and their types. Each
 * one maps null to null.
 */
public final class TypeConverters {
    public static UUID toUuid(String value) {
        // UUID.fromString throws IllegalArgumentException on malformed text.
        return value == null ? null : UUID.fromString(value);
    }

    public static String fromUuid(UUID value) {
        return value == null ? null : value.toString();
    }

    /** "include" or "exclude". */
    public static String fromOperation(RuleOperation operation) {
        if (operation == null) return null;
        // Any operation other than ExclusionLoader, including EmptyLoader, is written as include,
        // which toOperation maps back to EmptyLoader.
        return operation instanceof ExclusionLoader ? "exclude" : "include";
    }

    public static RuleOperation toOperation(String value) {
        if (value == null) return null;
        switch (value) {
            case "include":
                return EmptyLoader.INSTANCE;
            case "exclude":
                return ExclusionLoader.INSTANCE;
            default:
                // The match is exact and case-sensitive, so stored text such as Include fails here
                // instead of falling back to a default.
                throw new IllegalArgumentException("Unexpected rule operation provided: [" + value + "]");
        }
    }

    /** ISO-8601 text, e.g. 2020-01-02T03:04:05. */
    public static String fromLocalDateTime(LocalDateTime value) {
        return value == null ? null : value.toString();
    }

    public static LocalDateTime toLocalDateTime(String value) {
        // LocalDateTime.parse throws DateTimeParseException on text not in ISO form.
        return value == null ? null : LocalDateTime.parse(value);
    }

    /** Whole seconds. */
    public static Long fromDuration(Duration value) {
        return value == null ? null : value.getSeconds();
    }

    public static Duration toDuration(Long value) {
        return value == null ? null : Duration.ofSeconds(value);
    }

    /** Milliseconds since the epoch. */
    public static Long fromInstant(Instant value) {
        // toEpochMilli throws ArithmeticException for an instant too far from the epoch to fit a
        // long of milliseconds.
        return value == null ? null : value.toEpochMilli();
    }

    public static Instant toInstant(Long value) {
        return value == null ? null : Instant.ofEpochMilli(value);
    }
}
