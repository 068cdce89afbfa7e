/*
 * Callbacks for collecting and visiting ItemSets, plus a shared NO_OP handler.
 */
package unnamed;

import java.util.ArrayList;

public interface Visitor {
    void collectInto(TypeParameterMarker desc, ArrayList result);

    void visit(ItemSet itemSet);

    ProfileInstallerHandler NO_OP = new ProfileInstallerHandler(0);
}
