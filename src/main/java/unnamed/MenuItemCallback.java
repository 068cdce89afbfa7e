package unnamed;

import android.view.MenuItem;

/**
 * Receives item changes and item selections for a MenuModel.
 */
public interface MenuItemCallback {
    void onItemChanged(MenuModel menu, MenuItem2 newItem);

    void onMenuItemSelected(MenuModel menu, MenuItem item);

}
