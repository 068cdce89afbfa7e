package unnamed;

import java.util.List;

/**
 * List that also accepts ByteString2 nodes through attach and reads items by position.
 */
public interface NodeList extends List {
    NodeList copy();
    List snapshot();

    void attach(ByteString2 node);

    Object itemAt(int index);
}
