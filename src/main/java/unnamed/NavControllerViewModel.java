/*
 * Keeps ViewModelStore instances in insertion order under String keys. It clears them all when it
 * is itself cleared, and toString lists the keys.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends MapBase {
    public final LinkedHashMap viewModelStores;
    public NavControllerViewModel() {
        this.viewModelStores = new LinkedHashMap();
    }
    @Override
    public final void clear() {
        LinkedHashMap map = this.viewModelStores;
        // Each store is cleared first; clearing only the map would leave the stores' own contents
        // untouched.
        for (ViewModelStore value : (Collection<ViewModelStore>) map.values()) {
            value.clear();
        }
        map.clear();
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NavControllerViewModel{");
        int identityHash = System.identityHashCode(this);
        ChannelConsumer.checkRadix(16);
        // Masking to 32 unsigned bits keeps a negative identity hash from printing with a sign,
        // e.g. -1 prints as ffffffff.
        builder.append(Utilities.unsignedLongToString(16, identityHash & 0xffffffffL));
        builder.append("} ViewModelStores (");
        Iterator iterator = this.viewModelStores.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            // Keys are cast to String, so a key of any other type throws ClassCastException here.
            builder.append((String)key);
            if (iterator.hasNext()) builder.append(", ");
        }
        builder.append(')');
        return builder.toString();
    }
}
