package unnamed;

import android.widget.EditText;

/**
 * Stand-in for Material's package-private password-toggle end-icon delegate, whose icon click
 * ClickHandler kind 13 carries: the password field it shows or hides, and update() refreshing the
 * field's state.
 */
public final class PasswordToggleDelegate {
    public EditText editText;

    public void update() {
        if (editText != null) editText.refreshDrawableState();
    }
}
