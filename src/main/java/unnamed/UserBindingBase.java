/*
 * Holds the user screen's views as final fields that the protected constructor fills once; the
 * class is abstract, so subclasses supply the binding work, and the six limits rows are nested
 * LimitsRowBinding objects whose own views are reached through each row.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding of the user screen (layout/fragment_user_details and its landscape variant): user info, six limits rows and permissions.
 */
public abstract class UserBindingBase extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers can use only View members on it.
     */
    public final View userContainer;
    public final TextView userCreated;
    public final TextView userInfo;
    public final LinearLayout contentLayout;
    /**
     * The six rows are separate fields in a fixed order, first to sixth; with no array to loop
     * over, code that fills them must pair each limit with its row itself.
     */
    public final LimitsRowBinding firstLimitsRow;
    public final LimitsRowBinding secondLimitsRow;
    public final LimitsRowBinding thirdLimitsRow;
    public final LimitsRowBinding fourthLimitsRow;
    public final LimitsRowBinding fifthLimitsRow;
    public final LimitsRowBinding sixthLimitsRow;
    public final TextView userLimitsNone;
    public final CircularProgressIndicator userLoadingInProgress;
    public final ChipGroup userPermissions;
    public final TextView userUpdated;

    protected UserBindingBase(DataBindingComponent bindingComponent, View root, View userContainer, TextView userCreated, TextView userInfo, LinearLayout contentLayout, LimitsRowBinding firstLimitsRow, LimitsRowBinding secondLimitsRow, LimitsRowBinding thirdLimitsRow, LimitsRowBinding fourthLimitsRow, LimitsRowBinding fifthLimitsRow, LimitsRowBinding sixthLimitsRow, TextView userLimitsNone, CircularProgressIndicator userLoadingInProgress, ChipGroup userPermissions, TextView userUpdated) {
        // The binding component and root go to the superclass before any field is assigned,
        // because Java requires the super call to come first.
        super(bindingComponent, root, 6);
        this.userContainer = userContainer;
        this.userCreated = userCreated;
        this.userInfo = userInfo;
        this.contentLayout = contentLayout;
        this.firstLimitsRow = firstLimitsRow;
        this.secondLimitsRow = secondLimitsRow;
        this.thirdLimitsRow = thirdLimitsRow;
        this.fourthLimitsRow = fourthLimitsRow;
        this.fifthLimitsRow = fifthLimitsRow;
        this.sixthLimitsRow = sixthLimitsRow;
        this.userLimitsNone = userLimitsNone;
        this.userLoadingInProgress = userLoadingInProgress;
        this.userPermissions = userPermissions;
        this.userUpdated = userUpdated;
    }
}
