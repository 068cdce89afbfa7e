package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Receives item changes and item selections for a MenuBuilder.
 */
public interface MenuItemCallback {
    void onItemChanged(MenuBuilder menu, MenuItemImpl newItem);

    void onMenuItemSelected(MenuBuilder menu, MenuItem item);

}
