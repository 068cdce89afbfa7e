/*
 * Abstract binding that keeps direct references to the views of the dataset definition details
 * screen. A concrete subclass passes every view into the constructor, which stores them in public
 * final fields. The screen's code can then reach each view through a field. The views group into
 * detail texts inside a container, the entries list with its title, refresh wrapper, empty-state
 * text and loading layout, and the button named startBackup.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of the dataset definition details screen (layout/fragment_dataset_definition_details and its landscape variant).
 */
public abstract class BindingBase extends ViewDataBinding {
    /**
     * Container for the definition's detail texts, which are named for info, copies, created and
     * updated times, and existing and removed versions.
     */
    public final LinearLayout datasetDefinitionDetailsContainer;
    public final TextView datasetDefinitionDetailsCopies;
    public final TextView datasetDefinitionDetailsCreated;
    public final TextView datasetDefinitionDetailsExistingVersions;
    public final TextView datasetDefinitionDetailsInfo;
    public final TextView datasetDefinitionDetailsRemovedVersions;
    public final TextView datasetDefinitionDetailsUpdated;
    /**
     * Swipe-to-refresh wrapper of the entries section.
     */
    public final SwipeRefreshLayout datasetEntriesRefresh;
    public final TextView datasetEntriesTitle;
    public final RecyclerView entriesList;
    /**
     * By their names, the text used when the list has no entries and the layout shown while
     * entries are loading.
     */
    public final TextView entriesListEmpty;
    public final LinearLayout entriesLoadingInProgress;
    public final MaterialButton startBackup;

    /**
     * Each view is stored exactly as passed, without null checks, so whatever the subclass
     * supplies, null included, ends up in the field.
     */
    protected BindingBase(DataBindingComponent bindingComponent, View root, LinearLayout datasetDefinitionDetailsContainer, TextView datasetDefinitionDetailsCopies, TextView datasetDefinitionDetailsCreated, TextView datasetDefinitionDetailsExistingVersions, TextView datasetDefinitionDetailsInfo, TextView datasetDefinitionDetailsRemovedVersions, TextView datasetDefinitionDetailsUpdated, SwipeRefreshLayout datasetEntriesRefresh, TextView datasetEntriesTitle, RecyclerView entriesList, TextView entriesListEmpty, LinearLayout entriesLoadingInProgress, MaterialButton startBackup) {
        super(bindingComponent, root, 0);
        this.datasetDefinitionDetailsContainer = datasetDefinitionDetailsContainer;
        this.datasetDefinitionDetailsCopies = datasetDefinitionDetailsCopies;
        this.datasetDefinitionDetailsCreated = datasetDefinitionDetailsCreated;
        this.datasetDefinitionDetailsExistingVersions = datasetDefinitionDetailsExistingVersions;
        this.datasetDefinitionDetailsInfo = datasetDefinitionDetailsInfo;
        this.datasetDefinitionDetailsRemovedVersions = datasetDefinitionDetailsRemovedVersions;
        this.datasetDefinitionDetailsUpdated = datasetDefinitionDetailsUpdated;
        this.datasetEntriesRefresh = datasetEntriesRefresh;
        this.datasetEntriesTitle = datasetEntriesTitle;
        this.entriesList = entriesList;
        this.entriesListEmpty = entriesListEmpty;
        this.entriesLoadingInProgress = entriesLoadingInProgress;
        this.startBackup = startBackup;
    }
}
