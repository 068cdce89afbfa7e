/*
 * Landscape variant of the entry details binding that adds only its own id-to-slot table. The
 * stored views and the rebind methods come from the parent, and the constructor forwards every
 * view to it unchanged.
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
 * Binding of layout-land/fragment_dataset_entry_details.
 */
public final class FragmentDatasetEntryDetailsLandBinding extends FragmentDatasetEntryDetailsBinding {
    /**
     * Hides the parent's static table of the same name, so code that reaches it through
     * FragmentDatasetEntryDetailsBinding gets the portrait numbering instead.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.entry_details_definition, 1);
        viewsWithIds.put(R.id.entry_details_info, 2);
        viewsWithIds.put(R.id.entry_details_filters, 4);
        viewsWithIds.put(R.id.entry_details_filters_title, 5);
        viewsWithIds.put(R.id.entry_details_filters_divider, 6);
        viewsWithIds.put(R.id.entry_details_filter_changed, 7);
        viewsWithIds.put(R.id.entry_details_filter_unchanged, 8);
        viewsWithIds.put(R.id.entry_details_filter_directories, 9);
        viewsWithIds.put(R.id.entry_details_search, 10);
        viewsWithIds.put(R.id.entry_details_search_input, 11);
        viewsWithIds.put(R.id.entry_details_metadata, 12);
        viewsWithIds.put(R.id.entry_details_metadata_empty, 13);
        // The landscape guideline takes slot 3, so every id after info moves up by one:
        // entry_details_filters is 3 in portrait but 4 here, and entry_details_metadata_empty
        // moves from 12 to 13.
        viewsWithIds.put(R.id.guideline, 3);
    }

    /**
     * The parameter order is the parent's, so views are matched by position, not by id.
     */
    public FragmentDatasetEntryDetailsLandBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, TextView entryDetailsInfo, RecyclerView entryDetailsMetadata, TextView entryDetailsMetadataEmpty, TextView entryDetailsDefinition, LinearLayout entryDetailsFilters, TextInputLayout entryDetailsSearch, View entryDetailsFiltersDivider, SwitchMaterial entryDetailsFilterUnchanged, SwitchMaterial entryDetailsFilterDirectories, TextView entryDetailsFiltersTitle, SwitchMaterial entryDetailsFilterChanged) {
        super(bindingComponent, root, rootLayout, entryDetailsInfo, entryDetailsMetadata, entryDetailsMetadataEmpty, entryDetailsDefinition, entryDetailsFilters, entryDetailsSearch, entryDetailsFiltersDivider, entryDetailsFilterUnchanged, entryDetailsFilterDirectories, entryDetailsFiltersTitle, entryDetailsFilterChanged);
    }
}
