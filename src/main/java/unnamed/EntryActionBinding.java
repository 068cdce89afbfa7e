/*
 * Data binding for an entry action row with no binding expressions: executing bindings only clears
 * the dirty mask, and invalidating sets the mask and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import stasis.client.android.R;

public final class EntryActionBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        // Indexes the icon, name and description views as 1, 2 and 3.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(R.id.entry_action_icon, 1);
        sparseIntArray.put(R.id.entry_action_name, 2);
        sparseIntArray.put(R.id.entry_action_description, 3);
    }

    @Override // unnamed.TextInputValidator
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // unnamed.TextInputValidator
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // unnamed.TextInputValidator
    public final void invalidateAll() {
        // Setting the mask under the same lock the readers use lets hasPendingBindings report true
        // from this point until executeBindings clears it.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public EntryActionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
