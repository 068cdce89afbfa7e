/*
 * Recycler view holder wrapping a search result binding and its context; the static onToggle flips
 * that result's matches container between shown and hidden.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ToggleViewHolder extends RecyclerView.ViewHolder
{
    public final Context context;
    public final SearchResultBinding holder;

    public ToggleViewHolder(Context context, SearchResultBinding holder)
    {
        super(holder.getRoot());

        this.context = context;
        this.holder = holder;
    }

    public static final void onToggle(ToggleViewHolder viewHolder)
    {
        SearchResultBinding holder = viewHolder.holder;

        View details = holder.searchResultMatchesContainer;
        details.getClass();

        // details and current are the same view, so the new visibility depends only on its present
        // state: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        View current = holder.searchResultMatchesContainer;
        current.getClass();

        // switches between VISIBLE and GONE
        details.setVisibility(current.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
