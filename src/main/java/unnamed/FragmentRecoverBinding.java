/*
 * Wires the recover screen's eight views to public final fields, then marks the holder as needing
 * a rebind. Views are looked up once in the constructor from an id-to-slot table. executeBindings,
 * hasPendingBindings and invalidateAll then share one dirtyFlags value, read and written under the
 * object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_recover, the recover screen: definition, entry or the date and time
 * the latest entry is taken until, destination directory (and whether the structure is kept), path
 * query and the start button.
 */
public final class FragmentRecoverBinding extends ViewDataBinding {
    /**
     * Each id gets a slot from 1 to 8, in screen order. Slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.recover_definition, 1);
        viewsWithIds.put(R.id.recover_entry, 2);
        viewsWithIds.put(R.id.recover_until_date, 3);
        viewsWithIds.put(R.id.recover_until_time, 4);
        viewsWithIds.put(R.id.recover_destination, 5);
        viewsWithIds.put(R.id.recover_destination_keep_structure, 6);
        viewsWithIds.put(R.id.recover_query, 7);
        viewsWithIds.put(R.id.recover_button, 8);
    }

    public long dirtyFlags;
    public final Spinner recoverDefinition;
    public final Spinner recoverEntry;
    public final Button recoverUntilDate;
    public final Button recoverUntilTime;
    public final TextInputLayout recoverDestination;
    public final CheckBox recoverDestinationKeepStructure;
    public final TextInputLayout recoverQuery;
    public final Button recoverButton;

    public FragmentRecoverBinding(View root) {
        super(null, root, 0);
        // Size 9 covers the root plus the eight mapped views. Unlike the other bindings, here the
        // mapping runs after super, since super takes no views.
        Object[] bindings = mapBindings(root, 9, null, viewsWithIds);
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // during construction. Slots 1 and 2 are spinners, 3 and 4 buttons, 5 and 7 text input
        // layouts, 6 a checkbox and 8 a button.
        recoverDefinition = (Spinner) bindings[1];
        recoverEntry = (Spinner) bindings[2];
        recoverUntilDate = (Button) bindings[3];
        recoverUntilTime = (Button) bindings[4];
        recoverDestination = (TextInputLayout) bindings[5];
        recoverDestinationKeepStructure = (CheckBox) bindings[6];
        recoverQuery = (TextInputLayout) bindings[7];
        recoverButton = (Button) bindings[8];
        // -1 is non-zero, so hasPendingBindings reports true even before the next line sets the
        // flag to 1.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first binding pass. It must come last, after the fields and tags are set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so a pass only marks the holder clean.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any value other than 0 counts as pending, -1 and 1 alike.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock, then the rebind is requested outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
