package unnamed;

import android.view.View;

public final class ViewPosition {
    public int left;
    public int top;

    /**
     * Keeps only the left and top of the holder's item view.
     */
    public void captureBounds(BaseViewHolder2 viewHolder) {
        View currentView = viewHolder.itemView;
        left = currentView.getLeft();
        top = currentView.getTop();
        // right and bottom are read but not kept
        currentView.getRight();
        currentView.getBottom();
    }

}
