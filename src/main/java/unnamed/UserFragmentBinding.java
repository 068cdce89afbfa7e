/*
 * Binds the user screen, which embeds six copies of the limits-row layout next to seven directly
 * mapped views. INCLUDES and VIEW_IDS together describe fifteen binding slots. The six row
 * bindings inherited from the base class are driven alongside this binding: executing, checking
 * and invalidating each act first on this binding's own dirtyFlags under a lock, then on every row
 * in turn. The constructor only forwards the bound views to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import stasis.client.android.R;

public final
class UserFragmentBinding
extends UserBindingBase
{
  public long dirtyFlags;

  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static
  {
    // Fifteen slots in all: the six included rows take slots 2 to 7, and VIEW_IDS assigns 8 to 14.
    INCLUDES =
    new IncludedLayouts
    (
      15
    );

    // The six layout_limits_row includes sit inside the view at slot 1, one in each slot from 2 to
    // 7.
    INCLUDES
    .setIncludes
    (
      1,
      new String[]
      {
        "layout_limits_row",
        "layout_limits_row",
        "layout_limits_row",
        "layout_limits_row",
        "layout_limits_row",
        "layout_limits_row"
      },
      new int[]
      {
        2,
        3,
        4,
        5,
        6,
        7,
      },
      new int[]
      {
        R.layout.layout_limits_row,
        R.layout.layout_limits_row,
        R.layout.layout_limits_row,
        R.layout.layout_limits_row,
        R.layout.layout_limits_row,
        R.layout.layout_limits_row,
      }
    );
  }

  static
  {
    // Slots 8 to 14 follow the include slots, so the two tables never share a slot.
    VIEW_IDS =
    new SparseIntArray();

    VIEW_IDS.put
    (
      R.id.user_loading_in_progress,
      8
    );

    VIEW_IDS.put
    (
      R.id.user_container,
      9
    );

    VIEW_IDS.put
    (
      R.id.user_info,
      10
    );

    VIEW_IDS.put
    (
      R.id.user_limits_none,
      11
    );

    VIEW_IDS.put
    (
      R.id.user_permissions,
      12
    );

    VIEW_IDS.put
    (
      R.id.user_created,
      13
    );

    VIEW_IDS.put
    (
      R.id.user_updated,
      14
    );
  }


  @Override
  public final void
  executeBindings()
  {
    /* prelude */

    synchronized(this)
    {
      // Flags are cleared under the lock before the rows run. An invalidateAll that arrives
      // meanwhile therefore leaves the binding pending again.
      this.dirtyFlags = 0L;
    }

    /* process */

    executeBindingsOn(secondLimitsRow);

    executeBindingsOn(firstLimitsRow);

    executeBindingsOn(fifthLimitsRow);

    executeBindingsOn(fourthLimitsRow);

    executeBindingsOn(sixthLimitsRow);

    executeBindingsOn(thirdLimitsRow);

    /* return */

    return;
  }

  @Override
  public final boolean
  hasPendingBindings()
  {
    /* process */

    synchronized(this)
    {
      // This binding's own flags are checked first. The rows are then asked one by one, and the
      // first pending row ends the search.
      if (this.dirtyFlags != 0)
      {
        /* return */

        return true;
      }
    }

    if (secondLimitsRow.hasPendingBindings())
      return true;

    if (firstLimitsRow.hasPendingBindings())
      return true;

    if (fifthLimitsRow.hasPendingBindings())
      return true;

    if (fourthLimitsRow.hasPendingBindings())
      return true;

    if (sixthLimitsRow.hasPendingBindings())
      return true;

    if (thirdLimitsRow.hasPendingBindings())
      return true;

    /* return */

    return false;
  }

  @Override
  public final void
  invalidateAll()
  {
    /* process */

    synchronized(this)
    {
      // Any nonzero value makes hasPendingBindings report true.
      this.dirtyFlags = 0x40;
    }

    secondLimitsRow.invalidateAll();

    firstLimitsRow.invalidateAll();

    fifthLimitsRow.invalidateAll();

    fourthLimitsRow.invalidateAll();

    sixthLimitsRow.invalidateAll();

    thirdLimitsRow.invalidateAll();

    // The rebind is requested only after every row has been invalidated.
    requestRebind();

    /* return */

    return;
  }

  /**
   * Each argument is passed straight to UserBindingBase in the same order; nothing is stored here.
   */
  public
  UserFragmentBinding
  (
    DataBindingComponent bag,
    View root,
    View usageBytesHeader,
    TextView usageBytes,
    TextView usageCount,
    LinearLayout loadingInProgress,
    LimitsRowBinding permissionsDownload,
    LimitsRowBinding permissionsMeta,
    LimitsRowBinding permissionsSchedule,
    LimitsRowBinding permissionsTransfer,
    LimitsRowBinding permissionsUpload,
    LimitsRowBinding permissionsUser,
    TextView status,
    CircularProgressIndicator user,
    ChipGroup userContainer,
    TextView userCreated
  )
  {
    /* execute */

    super
    (
      bag                 ,
      root                ,
      usageBytesHeader    ,
      usageBytes          ,
      usageCount          ,
      loadingInProgress   ,
      permissionsDownload ,
      permissionsMeta     ,
      permissionsSchedule ,
      permissionsTransfer ,
      permissionsUpload   ,
      permissionsUser     ,
      status              ,
      user                ,
      userContainer       ,
      userCreated
    );

    /* return */

    return;
  }
}
