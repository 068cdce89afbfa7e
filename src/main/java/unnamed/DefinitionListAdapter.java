/*
 * Binds each dataset definition to a list row showing its info, retention summary, copies, created
 * and updated times and, once loaded, its latest entry. Each bind looks up the latest entry as
 * live data through repository, observes it with the list's lifecycle owner, and keeps a detach
 * action per holder so that a recycled row stops listening to its previous definition. Row taps
 * and long presses build their actions from the four callbacks passed in at construction, which
 * are also handed to each holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;

/**
 * Adapter of the dataset definitions list: one row (list_item_dataset_definition_details) per
 * definition, held by a ViewModelContext that gets the row callbacks given here: handler opens the
 * form to update a definition (by id), navigator its details, repository gives its latest entry
 * (as live data) and scheduler removes it. A tap on a row opens the details; a long press offers
 * to update or remove the definition. DatasetActionState replaces the definitions on every load.
 */
public final class DefinitionListAdapter extends RecyclerView.Adapter<ViewModelContext> {
    public final Function1 handler;
    public final Function3 navigator;
    public final Function1 repository;
    public final Function1 scheduler;
    /**
     * Starts empty, so no rows exist until a list is assigned; rows read it by position and cast
     * each item, so it must hold DatasetDefinition values.
     */
    public List definitions = Collections.emptyList();
    /** The list's screen, which the latest entries are loaded for. */
    private LifecycleOwner owner;
    /** Detaches the latest entry observer last attached for each row. */
    private final Map<ViewModelContext, Runnable> detachLatest = new HashMap<>();

    public DefinitionListAdapter(Function1 handler, Function3 navigator, Function1 repository, Function1 scheduler) {
        this.handler = handler;
        this.navigator = navigator;
        this.repository = repository;
        this.scheduler = scheduler;
    }

    @Override
    public int getItemCount() {
        return definitions.size();
    }

    @Override
    public ViewModelContext onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Taken from the parent's view tree so that the latest-entry observers in onBindViewHolder
        // follow the screen's lifecycle; a holder is created before it can be bound, so this is
        // set by the first bind.
        owner = ViewTreeLifecycleOwner.get(parent);
        ListItemDatasetDefinitionDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.list_item_dataset_definition_details, parent, false);
        return new ViewModelContext(context, binding, handler, navigator, repository, scheduler);
    }

    @Override
    public void onBindViewHolder(ViewModelContext holder, int position) {
        DatasetDefinition definition = (DatasetDefinition) definitions.get(position);
        Context context = holder.context;
        ListItemDatasetDefinitionDetailsBinding row = holder.config;
        row.datasetDefinitionInfo.setText(definition.info);
        row.datasetDefinitionVersions.setText(context.getString(R.string.dataset_definition_summary_versions,
                RetentionText.of(definition.existingVersions, context), RetentionText.of(definition.removedVersions, context)));
        row.datasetDefinitionCopies.setText(context.getString(R.string.dataset_definition_summary_copies, definition.redundantCopies));
        row.datasetDefinitionCreated.setText(context.getString(R.string.dataset_definition_summary_created,
                DateFormats.formatDateTime(definition.created, context)));
        row.datasetDefinitionUpdated.setText(context.getString(R.string.dataset_definition_summary_updated,
                DateFormats.formatDateTime(definition.updated, context)));
        // The latest entry is shown once loaded, unless the row shows another definition by then.
        row.datasetDefinitionDetails.setText(null);
        // The tag records which definition the row shows now; the observer compares against it, so
        // a late result for an earlier definition is ignored.
        row.getRoot().setTag(definition.id);
        // The row is the shared element of the transition to the details (CallbackLambda kind 1).
        row.getRoot().setTransitionName(definition.id.toString());
        // Detaches the observer left from this holder's previous bind; otherwise a recycled row
        // would keep observing every definition it has ever shown.
        Runnable previous = detachLatest.remove(holder);
        if (previous != null) {
            previous.run();
        }
        LiveData live = (LiveData) repository.invoke(definition.id);
        Observer<Object> observer = latest -> {
            // Only a successful load changes the text: a failure leaves it blank, a null entry
            // shows the no-entries message and an entry shows its creation time.
            if (definition.id.equals(row.getRoot().getTag()) && latest instanceof Success) {
                DatasetEntry entry = (DatasetEntry) ((Success) latest).value;
                row.datasetDefinitionDetails.setText(entry == null
                        ? context.getString(R.string.dataset_definition_summary_no_entries)
                        : context.getString(R.string.dataset_definition_summary_latest_entry, DateFormats.formatDateTime(entry.created, context)));
            }
        };
        // Observing with the owner also lets LiveData drop the observer when the screen is
        // destroyed, independent of the detach map.
        live.observe(owner, observer);
        detachLatest.put(holder, () -> live.removeObserver(observer));
        row.getRoot().setOnClickListener(new DatasetClickListener(holder, definition, false));
        // A long press opens the actions dialog and returns true, so the press is consumed and
        // does not also count as a tap.
        row.getRoot().setOnLongClickListener(view -> {
            // Update passes only the definition's id to handler.
            ContextAction update = new ContextAction(R.drawable.ic_action_edit,
                    context.getString(R.string.dataset_definition_update_button_title),
                    context.getString(R.string.dataset_definition_update_button_hint),
                    () -> handler.invoke(definition.id), null);
            // Removal is not done directly: the action opens a confirmation that names the
            // definition, and only confirming runs DefinitionRemovalCallback for this holder and
            // definition.
            ContextAction remove = new ContextAction(R.drawable.ic_action_delete,
                    context.getString(R.string.dataset_definition_remove_button_title),
                    context.getString(R.string.dataset_definition_remove_button_hint),
                    () -> {
                        ConfirmationDialogFragment confirmation = new ConfirmationDialogFragment()
                                .setTitle(context.getString(R.string.dataset_definition_remove_confirm_title))
                                .setMessage(context.getString(R.string.dataset_definition_remove_confirm_content, definition.info));
                        confirmation.onConfirm = new DefinitionRemovalCallback(holder, definition);
                        // findFragmentManager resolves the manager of the fragment that holds the
                        // row's view, so the dialog is attached to the list's screen.
                        confirmation.show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                        return null;
                    }, R.color.design_default_color_error);
            new EntryActionsDialog(definition.info, definition.id.toString(), Arrays.asList(update, remove))
                    .show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
            return true;
        });
    }
}
