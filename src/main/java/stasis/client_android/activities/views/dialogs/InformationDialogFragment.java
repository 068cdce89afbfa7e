/*
 * Builds a Material alert dialog with a title, an OK button that dismisses it, and either a list
 * of items or a message. Title, message and icon are set with chained setters before the dialog is
 * shown, while the items come from the fragment's arguments. Of these, only the items are still
 * present if the system recreates the fragment.
 */
package stasis.client_android.activities.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import stasis.client.android.R;

/**
 * Dialog showing a title, a message (or, with an "items" string array in its arguments, a list of
 * items) and an optional icon, closed with a single button.
 */
public class InformationDialogFragment extends DialogFragment {
    public String title;
    public String message;
    /**
     * Boxed so that null can mean no icon. setIcon takes a drawable resource id.
     */
    public Integer icon;

    public InformationDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public InformationDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public InformationDialogFragment setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dialog.dismiss());

        if (icon != null) builder.setIcon(icon);

        Bundle arguments = getArguments();
        String[] items = arguments != null ? arguments.getStringArray("items") : null;
        // Items take precedence: when an "items" array is present the message is ignored. The null
        // listener means no click handler is attached to the items.
        if (items != null) {
            builder.setItems(items, null);
        } else {
            builder.setMessage(message);
        }

        return builder.create();
    }
}
