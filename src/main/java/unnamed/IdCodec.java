package unnamed;

import java.util.UUID;

/**
 * Conversions between values and byte arrays, strings and UUIDs; createFromBytes yields a Result.
 */
public interface IdCodec {
    Result createFromBytes(byte[] bytes);

    byte[] toBytes(Object value);

    String encodeToString(Object value);

    UUID parseUuid(String value);
}
