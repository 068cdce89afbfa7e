package unnamed;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A rule made in the rule tree's entry dialog: hands it to the tree's caller, then closes the tree
 * dialog. (Moved out of the merged MultiActionHandler, case 26.)
 */
public final class RuleTreeEntryDialogResultHandler implements Function1 {
    public final RuleEntryHolder target;
    public final DialogFragment payload;

    public RuleTreeEntryDialogResultHandler(RuleEntryHolder target, DialogFragment payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RuleEntryHolder holder = (RuleEntryHolder) target;
        DialogFragment dialogFragment = (DialogFragment) payload;
        RowModel rule = (RowModel) argument;
        rule.getClass();
        // The selection callback runs before the dialog is dismissed. Dismissal is skipped
        // when no dialog exists.
        holder.onRuleSelected.invoke(rule);
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
