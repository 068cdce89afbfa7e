package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * View holder of one rule row of a definition's rules (layout list_item_rule); onRemove removes a
 * rule, given its id, once its removal is confirmed.
 */
public final class RuleEntry extends RecyclerView.ViewHolder {
    public final Context context;
    public final ListItemRuleBinding holder;
    public final Function1 onRemove;

    public RuleEntry(Context context, ListItemRuleBinding holder, Function1 onRemove) {
        super(holder.getRoot());
        this.context = context;
        this.holder = holder;
        this.onRemove = onRemove;
    }
}
