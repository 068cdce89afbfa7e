/*
 * Data binding for a layout whose only bound view is a ListView. lastId acts as a dirty flag:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports true while it is nonzero.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

public final class FragmentStatusBinding extends ViewDataBinding {
   public final ListView listView;
   public long lastId = -1L;

   public FragmentStatusBinding(View view) {
      super(null, view, 0);
      // Maps one binding slot from the root view, and slot 0 is the list.
      Object[] views = mapBindings(view, 1, null, null);
      ListView list = (ListView)views[0];
      listView = list;
      list.setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Every access to lastId holds this object's lock, so reads and writes from different
      // threads see each other.
      synchronized (this) {
         this.lastId = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (lastId == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         lastId = 1L;
      }

      requestRebind();
   }
}
