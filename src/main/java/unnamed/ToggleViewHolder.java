package unnamed;

import android.content.Context;
import android.view.View;

public final class ToggleViewHolder extends BaseViewHolder2
{
    public final Context context;
    public final ItemBinding holder;

    public ToggleViewHolder(Context context, ItemBinding holder)
    {
        super(holder.root);

        this.context = context;
        this.holder = holder;
    }

    /**
     * Flips detailsView between VISIBLE and GONE. INVISIBLE counts as not visible, so it turns
     * VISIBLE.
     */
    public static final void toggleVisibility(ToggleViewHolder viewHolder)
    {
        ItemBinding holder = viewHolder.holder;

        View details = holder.detailsView;
        // Throws NullPointerException at once if the binding has no details view.
        details.getClass();

        View current = holder.detailsView;
        current.getClass();

        // switches between VISIBLE and GONE
        details.setVisibility(current.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
