/*
 * Shows each dataset entry as one row with its formatted creation time and its count of data
 * crates. Rows are bound by position from the public entries list, and getItemCount reads the same
 * list. A tap hands the entry id to the holder's dataSource. A long press opens an actions dialog
 * whose single remove action asks for confirmation, with EntryRemovalCallback as the confirm
 * handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment;
import stasis.client_android.lib.model.server.datasets.DatasetEntry;

/**
 * Adapter of a definition's entries (backups) in its details, newest first: one row
 * (list_item_dataset_entry) per entry, held by a ViewContext; a tap opens the entry (open, by id),
 * a long press offers to remove it (remove, by id, once confirmed).
 */
public final class DatasetEntryListAdapter extends RecyclerView.Adapter<ViewContext> {
    public final Function1 open;
    public final Function1 remove;
    /**
     * Starts empty, so the list shows no rows until a list is assigned.
     */
    public List entries = Collections.emptyList();

    public DatasetEntryListAdapter(Function1 open, Function1 remove) {
        this.open = open;
        this.remove = remove;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public ViewContext onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The row layout is inflated by AppSettings.inflate and handed to the holder together with
        // both callbacks.
        return new ViewContext(context, AppSettings.inflate(LayoutInflater.from(context), parent), open, remove);
    }

    @Override
    public void onBindViewHolder(ViewContext holder, int position) {
        DatasetEntry entry = (DatasetEntry) entries.get(position);
        Context context = holder.context;
        // The formatted time is computed once per bind and reused in the summary, the actions
        // dialog title and the confirmation message.
        String created = DateFormats.formatDateTime(entry.created, context);
        holder.settings.info.setText(context.getString(R.string.dataset_entry_summary_created, created));
        holder.settings.details.setText(context.getString(R.string.dataset_entry_summary_crates, entry.data.size()));
        // Listeners are set again on every bind, because a recycled row would otherwise act on the
        // entry it showed before.
        holder.settings.root.setOnClickListener(view -> holder.dataSource.invoke(entry.id));
        holder.settings.root.setOnLongClickListener(view -> {
            // The lambda runs only when the remove action is chosen, so the confirmation dialog is
            // built at that point and not at bind time.
            ContextAction removal = new ContextAction(R.drawable.ic_action_delete,
                    context.getString(R.string.dataset_entry_remove_button_title),
                    context.getString(R.string.dataset_entry_remove_button_hint),
                    () -> {
                        ConfirmationDialogFragment confirmation = new ConfirmationDialogFragment()
                                .setTitle(context.getString(R.string.dataset_entry_remove_confirm_title))
                                .setMessage(context.getString(R.string.dataset_entry_remove_confirm_content, created));
                        confirmation.onConfirm = new EntryRemovalCallback(holder, entry);
                        confirmation.show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.dialogs.ConfirmationDialogFragment");
                        return null;
                    }, R.color.design_default_color_error);
            new EntryActionsDialog(created, entry.id.toString(), Collections.singletonList(removal))
                    .show(FragmentManager.findFragmentManager(view), "stasis.client_android.activities.views.context.EntryActionsContextDialogFragment");
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        });
    }
}
