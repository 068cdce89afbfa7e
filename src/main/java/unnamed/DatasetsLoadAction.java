/*
 * Releasable that starts loading dataset definitions for the definition list fragment when it is
 * released. It reads the fragment's datasets and bundles context, fragment, navigator, listener
 * and view into a DatasetActionState. It then launches a DefinitionsLoadTask built from that state
 * in the scope obtained from the datasets object.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import stasis.client_android.activities.fragments.backup.DatasetDefinitionListFragment;

public final class DatasetsLoadAction implements Releasable {

    public final DatasetDefinitionListFragment fragment;
    public final Context context;
    public final Navigator navigator;
    public final DefinitionListAdapter listener;
    public final View view;

    public DatasetsLoadAction(final DatasetDefinitionListFragment fragment,
                              final Context context,
                              final Navigator navigator,
                              final DefinitionListAdapter listener,
                              final View view) {
        this.fragment = fragment;
        this.context = context;
        this.navigator = navigator;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void release() {
        final var datasets = fragment.datasets;
        // The fragment's datasets must be set before release; otherwise throwUninitialized reports
        // the field, and throw null stops the branch even if that call returns.
        if (datasets == null) {
            Objects2.throwUninitialized("datasets");
            throw null;
        }
        final var action = new DatasetActionState(
                context,
                fragment,
                navigator,
                listener,
                view,
                0
        );
        final var task = new DefinitionsLoadTask(action, datasets, null, 3);
        // The task is launched in the scope obtained from datasets, not from the fragment or this
        // action.
        MathUtils.launch(Objects2.scopeOf(datasets), null, task, 3);
    }
}
