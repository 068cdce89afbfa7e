/*
 * Keeps the fragments behind a ViewPager2 in step with the visible page. The current page's
 * fragment is capped at RESUMED and every other added fragment at STARTED, all within one
 * committed transaction. Items, the fragment store, the fragment manager and the callback list are
 * read from the owning ViewAttacher. The last applied item id is kept so that repeated calls for
 * the same page do nothing unless forced. viewPager must be assigned before updateLifecycle runs.
 */
package unnamed;

import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PagerFragmentLifecycleUpdater {
   public final ViewAttacher owner;
   public ViewPagerAdapter adapter = null;
   public ViewPager2 viewPager;
   public PageChangeCallback pageChangeCallback;
   public RecyclerObserver recyclerObserver;
   public long currentItemId = -1L;

   public PagerFragmentLifecycleUpdater(ViewAttacher owner) {
      super();
      this.owner = owner;
   }

    /**
     * The RecyclerView must be the direct child of a ViewPager2. Any other parent is passed to
     * ExceptionThrower.throwIllegalState, and null is returned if that call returns.
     */
    public static ViewPager2 findViewPager(RecyclerView view) {
        final var parent = view.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }

        ExceptionThrower.throwIllegalState(parent, "Expected ViewPager2 instance. Got: ");
        return null;
    }

   /**
    * Does nothing while the fragment manager has saved its state, because transactions cannot be
    * committed then. It also does nothing unless the pager's scroll state is 0 (idle), i.e. not
    * while dragging or settling.
    */
   public final void updateLifecycle(boolean force) {
      final var items = this.owner.items;
      final var deliveryHandler = this.owner.renderer;
      final var fragments = this.owner.store;
      final var fragmentManager = this.owner.holder;
      if (!fragmentManager.isStateSaved() && this.viewPager.getScrollState() == 0) {
         if (fragments.size() == 0) {
            return;
         }

         if (items.size() == 0) {
            return;
         }

         var currentItem = this.viewPager.getCurrentItem();
         // The page position is checked against items and then used directly as the key into the
         // fragment store, e.g. page 2 looks up key 2.
         if (currentItem < items.size()) {
            var currentItemId = (long) currentItem;
            // Skips the update when the page has not changed since the last applied one, unless
            // force is set.
            if (currentItemId != this.currentItemId || force) {
               final var targetFragment = (PageFragment) fragments.get(currentItemId);
               // If the current page's fragment is not yet added, the update is deferred and
               // currentItemId is left unchanged, so a later call retries.
               if (targetFragment != null && targetFragment.isAdded()) {
                  this.currentItemId = currentItemId;
                  final var fragmentTransaction = new PageTransaction(fragmentManager);
                  List<List> deliveryPromises = new ArrayList<>();
                  PageFragment nextFragment = null;

                  // Each added fragment other than the current one is capped at STARTED. The
                  // current one is only remembered here, so that its RESUMED step is queued after
                  // the loop, last.
                  for (int idx = 0; idx < fragments.size(); ++idx) {
                     var itemId = fragments.keyAt(idx);
                     var fragment = (PageFragment) fragments.valueAt(idx);
                     if (fragment.isAdded()) {
                        if (itemId != this.currentItemId) {
                           fragmentTransaction.setMaxState(fragment, LifecycleState.STARTED);

                           final var promise = new ArrayList<>();
                           // Any element in the callback list makes
                           // CommonHelpers.unexpectedElement throw, so each promise list added
                           // here is empty.
                           final Iterator iterator = ((CopyOnWriteArrayList) deliveryHandler.callbacks).iterator();
                           if (iterator.hasNext()) {
                              throw CommonHelpers.unexpectedElement(iterator);
                           }
                           deliveryPromises.add(promise);
                        } else {
                           nextFragment = fragment;
                        }

                        final var visible = itemId == this.currentItemId;
                        // selected tracks whether the fragment is the visible page and is written
                        // only when that changes.
                        if (fragment.selected != visible) {
                           fragment.selected = visible;
                        }
                     }
                  }

                  if (nextFragment != null) {
                     fragmentTransaction.setMaxState(nextFragment, LifecycleState.RESUMED);

                     final var promise = new ArrayList<>();
                     final Iterator iterator = ((CopyOnWriteArrayList) deliveryHandler.callbacks).iterator();
                     if (iterator.hasNext()) {
                        throw CommonHelpers.unexpectedElement(iterator);
                     }
                     deliveryPromises.add(promise);
                  }

                  // An empty transaction is not committed. Otherwise reordering is turned off
                  // before the commit.
                  if (!fragmentTransaction.operations.isEmpty()) {
                     if (!fragmentTransaction.addingToBackStack) {
                        fragmentTransaction.reorderingAllowed = false;
                        fragmentTransaction.manager.commitInternal(fragmentTransaction, false);
                        // Promises are checked in the reverse of their collection order, so the
                        // current page's list is checked first.
                        Collections.reverse(deliveryPromises);
                        for (List promise : deliveryPromises) {
                            LifecycleEventDispatcher.throwIfNotEmpty(promise);
                        }
                     } else {
                        // A transaction already marked for the back stack is rejected through
                        // Logger.fail.
                        Logger.fail("This transaction is already being added to the back stack");
                     }
                  }
               }
            }
         }
      }
   }
}
