package unnamed;

import android.widget.EditText;

/**
 * Stand-in for Material's package-private clear-text end-icon delegate, whose icon click
 * ClickHandler kind 3 carries: the text field it clears, and update() refreshing the field's state.
 */
public final class ClearTextDelegate {
    public EditText editText;

    public void update() {
        if (editText != null) editText.refreshDrawableState();
    }
}
