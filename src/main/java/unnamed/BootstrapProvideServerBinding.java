/*
 * Binds the inflated bootstrap server-entry layout to typed view fields. The static sViewIds table
 * maps layout ids to slots in the array that mapBindings fills from the root view, and the
 * constructor casts those slots, keeping the input layout and the two navigation buttons as
 * fields. A single dirty flag tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

public final class BootstrapProvideServerBinding extends ViewDataBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public final TextInputLayout serverInputLayout;
    public final Button nextButton;
    public final Button previousButton;
    public long dirtyFlags;

    public BootstrapProvideServerBinding(View view) {
        super(null, view, 0);
        // The array has nine slots: slot 0 is cast to the root ConstraintLayout, and slots 1 to 8
        // follow the ids registered in the static block.
        Object[] bindings = mapBindings(view, 9, null, sViewIds);
        TextInputLayout inputLayout = (TextInputLayout) bindings[4];
        TableLayout buttonsContainer = (TableLayout) bindings[6];
        ScrollView scrollView = (ScrollView) bindings[3];
        TextInputEditText serverInputEdit = (TextInputEditText) bindings[5];
        Button next = (Button) bindings[8];
        Button previous = (Button) bindings[7];
        Guideline guideline = (Guideline) bindings[2];
        ImageView logo = (ImageView) bindings[1];
        serverInputLayout = inputLayout;
        nextButton = next;
        previousButton = previous;
        // -1 sets every bit so the binding starts out dirty; the invalidateAll call below then
        // replaces it with 1.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so executing only clears the pending
            // flag.
            dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
    static {
        // Slot numbers here must match the indices the constructor reads, e.g. the next button is
        // registered as 8 and read from bindings[8].
        sViewIds.put(R.id.logo, 1);
        sViewIds.put(R.id.guideline, 2);
        sViewIds.put(R.id.bootstrap_provide_server_container, 3);
        sViewIds.put(R.id.bootstrap_provide_server, 4);
        sViewIds.put(R.id.bootstrap_provide_server_input, 5);
        sViewIds.put(R.id.bootstrap_provide_server_buttons_container, 6);
        sViewIds.put(R.id.bootstrap_provide_server_previous_button, 7);
        sViewIds.put(R.id.bootstrap_provide_server_next_button, 8);
    }
}
