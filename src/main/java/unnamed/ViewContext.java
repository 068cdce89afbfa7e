package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * View holder of a dataset entry row in a definition's details: dataSource opens an entry (by id)
 * and options removes one (by id, once confirmed: EntryRemovalCallback).
 */
public final class ViewContext extends RecyclerView.ViewHolder {

    public final Context context;
    public final AppSettings settings;
    public final Function1 dataSource;
    public final Function1 options;

    public ViewContext(final Context context,
                       final AppSettings settings,
                       final Function1 dataSourceFactory,
                       final Function1 viewOptions) {
        // settings is dereferenced before any field is set, so it must be non-null.
        super(settings.root);
        this.context = context;
        this.settings = settings;
        // The factory object itself is stored as the data source.
        dataSource = dataSourceFactory;
        options = viewOptions;
    }
}
