/*
 * Runnable that closes the pending item's version, if there is one, and then reports the presenter
 * item through onItemChanged when it is enabled and has a submenu.
 */
package unnamed;

public final class OpenSubMenuRunnable implements Runnable {
    public final VariantHolder host;
    public final ConfigBundle item;
    public final MenuItem2 presenter;
    public final MenuPresenter popupHelper;

    public OpenSubMenuRunnable(
            VariantHolder host,
            ConfigBundle item,
            MenuItem2 presenter,
            MenuPresenter popupHelper
    ) {
        this.host = host;
        this.item = item;
        this.presenter = presenter;
        this.popupHelper = popupHelper;
    }

    @Override
    public final void run() {
        MenuView menuView = (MenuView) host.delegate;

        ConfigBundle info = this.item;
        if (info != null) {
            // suppressed is true only for the duration of the close call and is cleared right
            // after it.
            menuView.suppressed = true;
            info.version.close(false);
            menuView.suppressed = false;
        }

        MenuItem2 menuItem = this.presenter;
        if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
            popupHelper.onItemChanged(menuItem, null, 4);
        }
    }
}
