/*
 * Binds the landscape user-details layout, whose root holds six included limits-row layouts each
 * with its own LimitsRowBinding. Its only state of its own is the dirtyFlags word, read and
 * written under the binding's monitor. Executing, querying and invalidating first handle that word
 * and then pass the same call to the six row bindings, first to sixth. The static tables give the
 * binding indexes of the included rows and of the views with ids.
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

/**
 * Binding of layout-land/fragment_user_details: the user screen with its six included limits rows,
 * whose pending work it flushes and marks with its own.
 */
public final class UserFragmentLandBinding extends UserBindingBase {
    /**
     * 18 is one more than the highest binding index used below (17), so every index from 0 to 17
     * has a slot.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(18);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The rows are included in the view at index 1 and take indexes 2 to 7, each inflated from
        // layout_limits_row.
        includes.setIncludes(1,
                new String[] {"layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row", "layout_limits_row"},
                new int[] {2, 3, 4, 5, 6, 7},
                new int[] {R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row, R.layout.layout_limits_row});
        // The ten views with ids take indexes 8 to 17, after the six included rows.
        viewsWithIds.put(R.id.user_loading_in_progress, 8);
        viewsWithIds.put(R.id.user_container, 9);
        viewsWithIds.put(R.id.user_info_container, 10);
        viewsWithIds.put(R.id.user_info, 11);
        viewsWithIds.put(R.id.user_limits_container, 12);
        viewsWithIds.put(R.id.user_limits_none, 13);
        viewsWithIds.put(R.id.user_permissions, 14);
        viewsWithIds.put(R.id.user_permissions_container, 15);
        viewsWithIds.put(R.id.user_created, 16);
        viewsWithIds.put(R.id.user_updated, 17);
    }

    /**
     * Non-zero means this binding has work pending: invalidateAll sets it to 0x40 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags;

    public UserFragmentLandBinding(DataBindingComponent bindingComponent, View root, View userContainer, TextView userCreated, TextView userInfo, LinearLayout contentLayout, LimitsRowBinding firstLimitsRow, LimitsRowBinding secondLimitsRow, LimitsRowBinding thirdLimitsRow, LimitsRowBinding fourthLimitsRow, LimitsRowBinding fifthLimitsRow, LimitsRowBinding sixthLimitsRow, TextView userLimitsNone, CircularProgressIndicator userLoadingInProgress, ChipGroup userPermissions, TextView userUpdated) {
        super(bindingComponent, root, userContainer, userCreated, userInfo, contentLayout, firstLimitsRow, secondLimitsRow, thirdLimitsRow, fourthLimitsRow, fifthLimitsRow, sixthLimitsRow, userLimitsNone, userLoadingInProgress, userPermissions, userUpdated);
    }

    /**
     * The flag is cleared under the lock before the rows run, so hasPendingBindings reports false
     * for this binding while the rows are flushed; its only own step is that reset.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(firstLimitsRow);
        executeBindingsOn(secondLimitsRow);
        executeBindingsOn(thirdLimitsRow);
        executeBindingsOn(fourthLimitsRow);
        executeBindingsOn(fifthLimitsRow);
        executeBindingsOn(sixthLimitsRow);
    }

    /**
     * The lock is released before the rows are asked. The OR stops at the first row with pending
     * work, so with dirtyFlags at 0 and only the second row dirty, rows three to six are never
     * queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return firstLimitsRow.hasPendingBindings() || secondLimitsRow.hasPendingBindings() || thirdLimitsRow.hasPendingBindings()
                || fourthLimitsRow.hasPendingBindings() || fifthLimitsRow.hasPendingBindings() || sixthLimitsRow.hasPendingBindings();
    }

    /**
     * The flag and every row are marked before requestRebind, so the pass it schedules sees all of
     * that work, and hasPendingBindings reports true until that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        firstLimitsRow.invalidateAll();
        secondLimitsRow.invalidateAll();
        thirdLimitsRow.invalidateAll();
        fourthLimitsRow.invalidateAll();
        fifthLimitsRow.invalidateAll();
        sixthLimitsRow.invalidateAll();
        requestRebind();
    }
}
