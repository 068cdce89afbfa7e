package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * View holder of one row of the operations list (settings is its binding), with the row's
 * callbacks, each given the operation's id: stop (primaryCache), resume (fallbackCache) and remove
 * (paramsCache, also given the operation's type; OperationRemoveAction asks first).
 */
public final class ViewStateHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final ListItemOperationBinding settings;
    public final LifecycleOwner assignmentRepository;
    public final Function1 primaryCache;
    public final Function1 fallbackCache;
    public final Function2 paramsCache;

    public ViewStateHolder(Context context, ListItemOperationBinding settings, LifecycleOwner assignmentRepository,
                           Function1 primaryCache, Function1 fallbackCache,
                           Function2 paramsCache)
    {
        super(settings.getRoot());
        // Fails fast with NullPointerException on a null collaborator. settings is already
        // dereferenced by the super call above.
        assignmentRepository.getClass();
        primaryCache.getClass();
        fallbackCache.getClass();
        paramsCache.getClass();
        this.context = context;
        this.settings = settings;
        this.assignmentRepository = assignmentRepository;
        this.primaryCache = primaryCache;
        this.fallbackCache = fallbackCache;
        this.paramsCache = paramsCache;
    }
}
