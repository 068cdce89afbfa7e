package unnamed;

import android.view.View;

/**
 * Two panels of a screen of which one is shown at a time; ClickHandler kinds 15 and 16 bring the
 * primary one back.
 */
public final class PanelSwitcher {
    public final View primary;
    public final View secondary;

    public PanelSwitcher(View primary, View secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
