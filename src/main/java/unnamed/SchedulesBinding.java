/*
 * Binds the schedules screen layout. A static table assigns slots 1 to 4 to the list, the empty
 * text, the inactive text and the add button. mapBindings fills a five-slot array from the root,
 * and the constructor casts each slot into its field; slot 0 is a CoordinatorLayout whose tag is
 * cleared. No variables are bound, so dirtyFlags, guarded by synchronizing on this, only records
 * whether a rebind is due.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import stasis.client.android.R;

public final
class SchedulesBinding
extends ViewDataBinding
{
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public final FloatingActionButton addButton;

  public final TextView inactiveText;

  public final RecyclerView schedulesList;

  public final TextView emptyText;

  public long dirtyFlags;
  static
  {
    VIEW_IDS.put
    (
      R.id.schedules_list,
      1
    );

    VIEW_IDS.put
    (
      R.id.schedules_list_empty,
      2
    );

    VIEW_IDS.put
    (
      R.id.schedules_inactive,
      3
    );

    VIEW_IDS.put
    (
      R.id.schedule_add_button,
      4
    );
  }

  public
  SchedulesBinding(View root)
  {
    /* execute */

    super(null, root, 0);

    /* prepare */

    Object[] binding =
    mapBindings(root, 5, null, VIEW_IDS);

    /* process */

    this.addButton =
    ((FloatingActionButton) binding[4]);

    this.inactiveText =
    ((TextView) binding[3]);

    this.schedulesList =
    ((RecyclerView) binding[1]);

    this.emptyText =
    ((TextView) binding[2]);

    // Starts with every bit set, so the binding counts as pending; invalidateAll below then
    // replaces the value with 1.
    this.dirtyFlags = -1L;

    CoordinatorLayout view =
    ((CoordinatorLayout) binding[0]);

    view.setTag(null);

    setRootTag(root);

    invalidateAll();

    /* return */

    return;
  }

  /**
   * With no variables to apply, executing only clears the dirty flags. hasPendingBindings then
   * stays false until the next invalidateAll.
   */
  @Override
  public final void
  executeBindings()
  {
    /* process */

    synchronized (this)
    {
      /* process */

      this.dirtyFlags = 0L ;

      /* return */

      return;
    }
  }

  @Override
  public final boolean
  hasPendingBindings()
  {
    /* prepare */

    boolean expectation;

    /* process */

    synchronized (this)
    {
      /* process */

      if (this.dirtyFlags != 0L)
      {
        /* prepare */

        expectation =
        true;
      }
      else
      {
        /* prepare */

        expectation =
        false;
      }
    }

    /* return */

    return expectation;
  }

  @Override
  public final void
  invalidateAll()
  {
    /* process */

    synchronized (this)
    {
      this.dirtyFlags = 1L ;
    }

    // The rebind is requested outside the lock, after the flag has been set.
    requestRebind();

    /* return */

    return;
  }
}
