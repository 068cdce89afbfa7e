package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Serialized form of the operation states (operation id to state) kept by a StateFileStore.
 */
public interface StateFormat {
    byte[] serialize(Map states);

    Map deserialize(byte[] bytes) throws IOException;
}
