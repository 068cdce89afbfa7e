package unnamed;

import android.app.Dialog;

import kotlin.Unit;

/**
 * Closes an EntryActionsDialog once one of its actions has run (its adapter's onActionDone).
 */
public final class EntryActionsDismissTask implements Task {
    public final Object argument;

    public EntryActionsDismissTask(final Object argument) {
        this.argument = argument;
    }

    @Override
    public final Object execute() {
        final Dialog dialog = ((EntryActionsDialog)argument).getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
