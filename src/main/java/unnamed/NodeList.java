package unnamed;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;

/**
 * List that also accepts ByteString nodes through attach and reads items by position.
 */
public interface NodeList extends List {
    NodeList copy();
    List snapshot();

    void attach(ByteString node);

    Object itemAt(int index);
}
