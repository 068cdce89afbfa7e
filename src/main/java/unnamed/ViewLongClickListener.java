/*
 * Handles long clicks for a PickerView. The press is consumed and passed to handleLongPress(true)
 * only when a long-press listener is set and the last touch point lies within touchBounds.
 */
package unnamed;

import android.view.View;

public final class ViewLongClickListener implements View.OnLongClickListener {

    public final PickerView owner;

    public ViewLongClickListener(PickerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        LongPressListener longPressListener = owner.longPressListener;
        // touchX and touchY are cast to int, dropping any fraction, before the bounds test.
        if (longPressListener == null || !owner.touchBounds.contains((int)owner.touchX, (int)owner.touchY)) {
            return false;
        }
        longPressListener.getClass();
        owner.handleLongPress(true);
        return true;
    }
}
