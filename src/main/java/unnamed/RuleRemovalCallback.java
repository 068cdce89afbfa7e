package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;

/**
 * Confirmation of a rule's removal: removes the rule by its id, then says so. (Moved out of the
 * merged MultiActionHandler, case 28.)
 */
public final class RuleRemovalCallback implements Function1 {
    public final RuleEntry target;
    public final RowModel payload;

    public RuleRemovalCallback(RuleEntry target, RowModel payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        RuleEntry ruleEntry = (RuleEntry) target;
        RowModel rule = (RowModel) payload;
        ((DialogInterface) argument).getClass();
        ruleEntry.onRemove.invoke(rule.id);
        Context context = ruleEntry.context;
        Toast.makeText(context, context.getString(R.string.toast_rule_removed), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
