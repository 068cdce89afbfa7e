/*
 * Builds a Material alert dialog with a title, an optional message, and confirm and cancel
 * buttons. It is configured through chained setters that must run before the dialog is shown. The
 * settings are plain instance fields read in onCreateDialog, not arguments, so a fragment
 * recreated by the system starts with all of them null.
 */
package stasis.client_android.activities.views.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.functions.Function1;
import stasis.client.android.R;

/**
 * Dialog asking to confirm an action (e.g. a removal); onConfirm gets the dialog when the user
 * confirms, and nothing happens on cancel.
 */
public class ConfirmationDialogFragment extends DialogFragment {
    public String title;
    public String message;
    /**
     * Receives the DialogInterface. It may stay null, in which case confirming does nothing beyond
     * the dialog closing.
     */
    public Function1 onConfirm;

    public ConfirmationDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmationDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setPositiveButton(R.string.dialog_confirm, (dialog, which) -> {
                    if (onConfirm != null) onConfirm.invoke(dialog);
                })
                .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> dialog.dismiss());

        // Without a message, the dialog shows only the title and the buttons.
        if (message != null) builder.setMessage(message);

        return builder.create();
    }
}
