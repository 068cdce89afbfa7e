/*
 * Draws over a RecyclerView only when its adapter is a PickerAdapter and its layout manager is a
 * GridLayoutManager, reading the owning PickerFragment's aspectRatio on each such pass.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class GridItemDecoration extends ItemDecorationBase {
    public final PickerFragment fragment;

    public GridItemDecoration(PickerFragment fragment) {
        this.fragment = fragment;
        ResourceHelper.resolve(null);
        ResourceHelper.resolve(null);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Any other adapter or layout manager, including none at all, leaves the canvas untouched.
        if ((adapter instanceof PickerAdapter) && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final PickerAdapter pickerAdapter = (PickerAdapter) adapter;
            final GridLayoutManager gridManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // getClass throws NullPointerException when the fragment's aspectRatio is null.
            this.fragment.aspectRatio.getClass();
            final Iterator iterator = new ArrayList().iterator();
            if (iterator.hasNext()) {
                throw FipsStatus.errorFor(iterator);
            }
        }
    }
}
