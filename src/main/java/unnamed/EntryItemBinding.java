package unnamed;

import android.view.View;

/**
 * Views of a list entry whose details a tap shows or hides (ClickHandler kind 7).
 */
public final class EntryItemBinding {
    public final View root;
    public final View details;

    public EntryItemBinding(View root, View details) {
        this.root = root;
        this.details = details;
    }
}
