package unnamed;

import java.util.UUID;

/**
 * Conversions between values and byte arrays, strings and UUIDs; createFromBytes yields a Try.
 */
public interface IdCodec<T> {
    Try createFromBytes(byte[] bytes);

    byte[] toBytes(T value);

    String encodeToString(Object value);

    UUID parseUuid(String value);
}
