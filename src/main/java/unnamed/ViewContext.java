package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public final class ViewContext extends RecyclerView.ViewHolder {

    public final Context context;
    public final ViewBinding settings;
    public final Function1 dataSource;
    public final Function1 options;

    public ViewContext(final Context context,
                       final ViewBinding settings,
                       final Function1 dataSourceFactory,
                       final Function1 viewOptions) {
        // settings is dereferenced before any field is set, so it must be non-null.
        super(settings.getRoot());
        this.context = context;
        this.settings = settings;
        // The factory object itself is stored as the data source.
        dataSource = dataSourceFactory;
        options = viewOptions;
    }
}
