/*
 * Data-binding class for a layout that holds a single failure_info TextView and has no bound
 * variables, so binding only clears a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import stasis.client.android.R;

public final class FailureInfoBinding extends ViewDataBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    static {
        {
            idMap.put(R.id.failure_info, 1);
        }
    }

    /**
     * Guarded by this. It is 1 after invalidateAll() and 0 after executeBindings(), and
     * hasPendingBindings() reports whether it is nonzero.
     */
    public long pendingFlag;
    public final TextView failureInfo;

    public FailureInfoBinding(Object bindingComponent, View root, int flags, TextView failureInfo) {
        super(bindingComponent,root,flags);
        this.failureInfo = failureInfo;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flag is the whole binding step.
            this.pendingFlag = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(pendingFlag == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            pendingFlag = 1;
        }
        requestRebind();
    }
}
