/*
 * Concrete view holder that adds nothing to BaseViewHolder beyond wrapping the given view.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder {
   public ItemViewHolder(View view) {
      super(view);
   }
}
