/*
 * Holds the entry details views: the definition and info text, the metadata list with its empty
 * text, and a filter panel with a title, divider, search input and three switches for changed,
 * unchanged and directory entries. Every view is passed into the constructor rather than looked
 * up. The class is not final, so the landscape variant reuses these fields and the rebind methods.
 * Rebind state is a single flag word guarded by the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import stasis.client.android.R;

/**
 * Binding of layout/fragment_dataset_entry_details: the entry, its metadata changes and their filters.
 */
public class FragmentDatasetEntryDetailsBinding extends ViewDataBinding {
    /**
     * Portrait numbering: twelve ids in slots 1 to 12. The search input at 10 has no matching
     * field while the search layout at 9 does, and rootLayout has no id here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.entry_details_definition, 1);
        viewsWithIds.put(R.id.entry_details_info, 2);
        viewsWithIds.put(R.id.entry_details_filters, 3);
        viewsWithIds.put(R.id.entry_details_filters_title, 4);
        viewsWithIds.put(R.id.entry_details_filters_divider, 5);
        viewsWithIds.put(R.id.entry_details_filter_changed, 6);
        viewsWithIds.put(R.id.entry_details_filter_unchanged, 7);
        viewsWithIds.put(R.id.entry_details_filter_directories, 8);
        viewsWithIds.put(R.id.entry_details_search, 9);
        viewsWithIds.put(R.id.entry_details_search_input, 10);
        viewsWithIds.put(R.id.entry_details_metadata, 11);
        viewsWithIds.put(R.id.entry_details_metadata_empty, 12);
    }

    public final LinearLayout rootLayout;
    public final TextView entryDetailsInfo;
    public final RecyclerView entryDetailsMetadata;
    public final TextView entryDetailsMetadataEmpty;
    public final TextView entryDetailsDefinition;
    public final LinearLayout entryDetailsFilters;
    public final TextInputLayout entryDetailsSearch;
    public final View entryDetailsFiltersDivider;
    public final SwitchMaterial entryDetailsFilterUnchanged;
    public final SwitchMaterial entryDetailsFilterDirectories;
    public final TextView entryDetailsFiltersTitle;
    public final SwitchMaterial entryDetailsFilterChanged;
    /**
     * The constructor does not set it, so it starts at 0 and hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long dirtyFlags;

    public FragmentDatasetEntryDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView entryDetailsInfo, RecyclerView entryDetailsMetadata, TextView entryDetailsMetadataEmpty, TextView entryDetailsDefinition, LinearLayout entryDetailsFilters, TextInputLayout entryDetailsSearch, View entryDetailsFiltersDivider, SwitchMaterial entryDetailsFilterUnchanged, SwitchMaterial entryDetailsFilterDirectories, TextView entryDetailsFiltersTitle, SwitchMaterial entryDetailsFilterChanged) {
        // Each view is stored as given with no null check, so a missing view shows up only when a
        // caller uses its field.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.entryDetailsInfo = entryDetailsInfo;
        this.entryDetailsMetadata = entryDetailsMetadata;
        this.entryDetailsMetadataEmpty = entryDetailsMetadataEmpty;
        this.entryDetailsDefinition = entryDetailsDefinition;
        this.entryDetailsFilters = entryDetailsFilters;
        this.entryDetailsSearch = entryDetailsSearch;
        this.entryDetailsFiltersDivider = entryDetailsFiltersDivider;
        this.entryDetailsFilterUnchanged = entryDetailsFilterUnchanged;
        this.entryDetailsFilterDirectories = entryDetailsFilterDirectories;
        this.entryDetailsFiltersTitle = entryDetailsFiltersTitle;
        this.entryDetailsFilterChanged = entryDetailsFilterChanged;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so invalidateAll itself does not hold this binding's
        // monitor while requestRebind runs.
        requestRebind();
    }
}
