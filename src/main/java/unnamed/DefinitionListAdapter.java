package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Adapter of the dataset definitions list: one row (list_item_dataset_definition_details) per
 * definition, held by a ViewModelContext that gets the row callbacks given here; a tap on a row
 * opens the definition's details. DatasetActionState replaces the definitions on every load.
 */
public final class DefinitionListAdapter extends RecyclerView.Adapter<ViewModelContext> {
    public final Function1 handler;
    public final Function3 navigator;
    public final Function1 repository;
    public final Function1 scheduler;
    public List definitions = Collections.emptyList();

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
        ListItemDatasetDefinitionDetailsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.list_item_dataset_definition_details, parent, false);
        return new ViewModelContext(context, binding, handler, navigator, repository, scheduler);
    }

    @Override
    public void onBindViewHolder(ViewModelContext holder, int position) {
        DatasetDefinition definition = (DatasetDefinition) definitions.get(position);
        holder.config.datasetDefinitionInfo.setText(definition.info);
        holder.config.getRoot().setOnClickListener(new DatasetClickListener(holder, definition, false));
    }
}
