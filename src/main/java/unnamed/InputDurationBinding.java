/*
 * Keeps the amount text field in step with the amount string held by the DurationInputBinding
 * base. setAmount stores the text and sets flag 1, and invalidateAll sets flag 2. executeBindings
 * takes and clears the flags, then writes the text into the amount field's EditText. Every read
 * and write of dirtyFlags holds the lock on this.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/input_duration: an amount and a unit input; the amount variable is shown in
 * the amount field.
 */
public final class InputDurationBinding extends DurationInputBinding {
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 1 and 3, the amount and
     * unit layouts, go to the base class.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.duration_amount, 1);
        viewsWithIds.put(R.id.duration_amount_input, 2);
        viewsWithIds.put(R.id.duration_unit, 3);
    }

    public long dirtyFlags;

    public InputDurationBinding(View root) {
        this(root, mapBindings(root, 4, null, viewsWithIds));
    }

    private InputDurationBinding(View root, Object[] bindings) {
        super(null, root, (TextInputLayout) bindings[1], (TextInputLayout) bindings[3]);
        // -1 sets every bit, and invalidateAll right after replaces it with 2.
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAmount(String text) {
        currentText = text;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        EditText amount = amountLayout.getEditText();
        // Mask 3 covers both setAmount (1) and invalidateAll (2). For example, flags 1 with the
        // field showing "5" and currentText "10" sets "10". Equal text is left alone, so the
        // EditText's text watchers don't fire again.
        if ((flags & 3L) != 0L && amount != null && !TextUtils.equals(amount.getText(), currentText)) {
            amount.setText(currentText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
