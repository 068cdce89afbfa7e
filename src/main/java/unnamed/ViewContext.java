package unnamed;

import android.content.Context;

public final class ViewContext extends BaseViewHolder2 {

    public final Context context;
    public final AppSettings settings;
    public final DataSource dataSource;
    public final Continuation2 options;

    public ViewContext(final Context context,
                       final AppSettings settings,
                       final DataSourceFactory dataSourceFactory,
                       final ViewOptions viewOptions) {
        // settings is dereferenced before any field is set, so it must be non-null.
        super(settings.root);
        this.context = context;
        this.settings = settings;
        // The factory object itself is stored as the data source.
        dataSource = dataSourceFactory;
        options = viewOptions;
    }
}
