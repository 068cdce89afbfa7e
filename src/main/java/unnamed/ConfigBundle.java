/*
 * Immutable holder that pairs a popup window, a menu and an integer version, each set once in the
 * constructor and exposed as a public final field.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class ConfigBundle {
   public final MenuPopupWindow keyData;
   public final MenuBuilder parameters;
   public final int version;

    public ConfigBundle(MenuPopupWindow data, MenuBuilder params, int version) {
        keyData = data;
        parameters = params;
        this.version = version;
    }
}
