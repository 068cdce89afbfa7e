/*
 * Builds and shows a confirmation dialog for removing one operation. execute takes the title and
 * message from the holder's context and fills the message with the final dash-separated group of
 * the operation id. It sets a ConfirmAction carrying the holder, the entry and the id as the
 * confirm handler, then shows the dialog through the fragment manager found from the holder's
 * settings root view.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;

/**
 * Removal of an operation from the operations list: asks for confirmation, showing the last group
 * of the operation's id; ConfirmAction removes it once confirmed. (Moved out of the merged
 * DialogActionFunction, its case 1.)
 */
public final class OperationRemoveAction implements Task {
    public final Object dialogHost;
    public final Object argument;
    public final Object payload;

    public OperationRemoveAction(ViewStateHolder dialogHost, UUID argument, Timestamped payload) {
        this.dialogHost = dialogHost;
        this.argument = argument;
        this.payload = payload;
    }

    @Override
    public final Object execute() {
        Unit unit = Unit.INSTANCE;
        ViewStateHolder holder = (ViewStateHolder) dialogHost;
        Object[] args = new Object[1];
        UUID uuid = (UUID) argument;
        Timestamped entry = (Timestamped) payload;
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();
        Context context = holder.context;
        String string = context.getString(R.string.operation_remove_confirm_title);
        string.getClass();
        dialog.setTitle(string);
        uuid.getClass();
        String it = uuid.toString();
        it.getClass();
        // A UUID string has five dash-separated groups, so the message gets only the fifth, which
        // is twelve hex digits long.
        args[0] = (String) Collections2.last(Strings.split(it, new String[]{"-"}));
        String string2 = context.getString(R.string.operation_remove_confirm_content, args);
        string2.getClass();
        dialog.setMessage(string2);
        dialog.onConfirm = new ConfirmAction(holder, entry, uuid);
        // The fragment manager is looked up from a view, so the holder's settings root must
        // already be attached under a fragment or activity.
        FragmentManager requireActivity = FragmentManager.findFragmentManager(holder.settings.getRoot());
        requireActivity.getClass();
        dialog.show(requireActivity, "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
        return unit;
    }
}
