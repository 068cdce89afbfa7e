/*
 * Builds an alert dialog with one row per entry of Permissions.states. Each row shows whether that
 * permission is granted, its short name and a granted or missing text. The positive button runs
 * ClickHandler 14 against the activity, and the negative button only closes the dialog.
 */
package stasis.client_android.activities.fragments.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Map;

import stasis.client.android.R;
import unnamed.ClickHandler;
import unnamed.PermissionDetailsBinding;
import unnamed.Permissions;

/**
 * Dialog listing the permissions the app needs and whether each is granted; its button requests
 * the missing ones (ClickHandler 14).
 */
public class PermissionsDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The rows live in a plain vertical LinearLayout made in code, which becomes the dialog's
        // custom view.
        LinearLayout rows = new LinearLayout(requireContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Rows follow the iteration order of the map that Permissions.states returns.
        for (Map.Entry<String, Boolean> permission : Permissions.states(requireContext()).entrySet()) {
            // attachToRoot is true, so each inflated row is appended to rows right away.
            PermissionDetailsBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_item_permission, rows, true);
            row.permissionGranted.setImageResource(permission.getValue() ? R.drawable.ic_permission_granted : R.drawable.ic_permission_missing);
            // Only the text after the last dot is shown; android.permission.CAMERA becomes CAMERA.
            // A name without a dot gives index -1 and is shown whole.
            row.permissionInfo.setText(permission.getKey().substring(permission.getKey().lastIndexOf('.') + 1));
            row.permissionDetails.setText(permission.getValue() ? R.string.permission_granted : R.string.permission_missing);
        }
        // A button given a null listener still dismisses the dialog, as AlertDialog buttons do by
        // default.
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.permissions_dialog_title)
                .setView(rows)
                .setPositiveButton(R.string.permissions_dialog_request, (dialog, which) -> new ClickHandler(14, requireActivity()).onClick(null))
                .setNegativeButton(R.string.dialog_cancel, null)
                .create();
    }
}
