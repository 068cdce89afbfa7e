/*
 * Records the left and top of a view holder's item view at the moment captureBounds is called;
 * later layout changes do not update them.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewPosition {
    public int left;
    public int top;

    public void captureBounds(RecyclerView.ViewHolder viewHolder) {
        View currentView = viewHolder.itemView;
        left = currentView.getLeft();
        top = currentView.getTop();
        // right and bottom are read but not kept
        currentView.getRight();
        currentView.getBottom();
    }

}
