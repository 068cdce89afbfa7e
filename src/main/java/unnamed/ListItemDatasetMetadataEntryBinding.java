/*
 * Binds one metadata entry item that includes thirteen detail-row bindings, firstCell to
 * thirteenthCell, held by the ListItemHolder base. It also holds its own icon, title, subtitle,
 * caption, detail and footer views. Its own pending work lives in dirtyFlags under the lock on
 * this, and each method also reaches into the rows. invalidateAll marks this item and every row.
 * executeBindings clears this item's flag, then runs each row's bindings. hasPendingBindings
 * reports work if this item or any row has some.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stasis.client.android.R;

/**
 * Binding of layout/list_item_dataset_metadata_entry: one metadata entry with its thirteen
 * included detail rows, whose pending work it flushes and marks with its own.
 */
public final class ListItemDatasetMetadataEntryBinding extends ListItemHolder {
    /**
     * There are 23 slots in all: slot 0, slot 1 under which the rows are registered, the thirteen
     * rows at slots 2 to 14, and eight id-mapped views at slots 15 to 22.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(23);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Registers the same details-row layout thirteen times, once per slot from 2 to 14. The
        // name, slot and layout arrays line up by position.
        includes.setIncludes(1,
                new String[] {"layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row", "layout_dataset_metadata_entry_details_row"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
                new int[] {R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row, R.layout.layout_dataset_metadata_entry_details_row});
        // These slots start right after the last row's slot 14 and end at 22, the last of the 23
        // slots.
        viewsWithIds.put(R.id.metadata_entry_icon, 15);
        viewsWithIds.put(R.id.metadata_entry_header, 16);
        viewsWithIds.put(R.id.metadata_entry_title, 17);
        viewsWithIds.put(R.id.metadata_entry_subtitle, 18);
        viewsWithIds.put(R.id.metadata_entry_footer_container, 19);
        viewsWithIds.put(R.id.metadata_entry_footer, 20);
        viewsWithIds.put(R.id.metadata_entry_caption, 21);
        viewsWithIds.put(R.id.metadata_entry_detail, 22);
    }

    /**
     * Starts at 0 because the constructor doesn't call invalidateAll, so nothing of this item's
     * own is pending until invalidateAll runs.
     */
    public long dirtyFlags;

    public ListItemDatasetMetadataEntryBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, MetadataRow firstCell, MetadataRow secondCell, MetadataRow thirdCell, MetadataRow fourthCell, MetadataRow fifthCell, MetadataRow sixthCell, MetadataRow seventhCell, MetadataRow eighthCell, MetadataRow ninthCell, MetadataRow tenthCell, MetadataRow eleventhCell, MetadataRow twelfthCell, MetadataRow thirteenthCell, TextView titleView, TextView subtitleView, ImageView iconView, TextView detailView, TextView captionView, TextView footerView) {
        super(bindingComponent, root, rootLayout, firstCell, secondCell, thirdCell, fourthCell, fifthCell, sixthCell, seventhCell, eighthCell, ninthCell, tenthCell, eleventhCell, twelfthCell, thirteenthCell, titleView, subtitleView, iconView, detailView, captionView, footerView);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This item's flag is cleared before the rows run. The rows are then flushed through
            // executeBindingsOn in order, from first to thirteenth.
            dirtyFlags = 0L;
        }
        executeBindingsOn(firstCell);
        executeBindingsOn(secondCell);
        executeBindingsOn(thirdCell);
        executeBindingsOn(fourthCell);
        executeBindingsOn(fifthCell);
        executeBindingsOn(sixthCell);
        executeBindingsOn(seventhCell);
        executeBindingsOn(eighthCell);
        executeBindingsOn(ninthCell);
        executeBindingsOn(tenthCell);
        executeBindingsOn(eleventhCell);
        executeBindingsOn(twelfthCell);
        executeBindingsOn(thirteenthCell);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The rows are checked after the lock on this is released. The first row with pending work
        // ends the scan; for example, a pending fourth row returns true without asking rows five
        // to thirteen.
        for (ViewDataBinding row : new ViewDataBinding[] {firstCell, secondCell, thirdCell, fourthCell, fifthCell, sixthCell, seventhCell, eighthCell, ninthCell, tenthCell, eleventhCell, twelfthCell, thirteenthCell}) {
            if (row.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this item itself as pending.
            dirtyFlags = 0x2000L;
        }
        // Each row is invalidated too, so the next executeBindings rebinds the rows as well as
        // this item.
        firstCell.invalidateAll();
        secondCell.invalidateAll();
        thirdCell.invalidateAll();
        fourthCell.invalidateAll();
        fifthCell.invalidateAll();
        sixthCell.invalidateAll();
        seventhCell.invalidateAll();
        eighthCell.invalidateAll();
        ninthCell.invalidateAll();
        tenthCell.invalidateAll();
        eleventhCell.invalidateAll();
        twelfthCell.invalidateAll();
        thirteenthCell.invalidateAll();
        // requestRebind runs last, only after this item and all thirteen rows are marked.
        requestRebind();
    }
}
