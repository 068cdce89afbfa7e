/*
 * Mutable holder for an x/y position, a width and height, and a RecyclerView view holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class PositionState {
   public int x;
   public int y;
   public int width;
   public int height;
   public RecyclerView.ViewHolder type;
}
