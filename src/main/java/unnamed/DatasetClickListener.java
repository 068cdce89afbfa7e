/*
 * Click listener that passes the clicked view, the dataset's id and the showDetails flag to the
 * owner's navigator; all three inputs except the view are fixed at construction.
 */
package unnamed;

import android.view.View;

import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

public final class DatasetClickListener implements View.OnClickListener {

    public DatasetClickListener(ViewModelContext context, DatasetDefinition dataset, boolean showDetails) {
        super();
        this.owner = context;
        this.dataset = dataset;
        this.showDetails = showDetails;
    }

    public final ViewModelContext owner;
    public final DatasetDefinition dataset;
    public final boolean showDetails;

    @Override
    public final void onClick(View view) {
        owner.navigator.invoke(view, dataset.id, showDetails);
    }
}
