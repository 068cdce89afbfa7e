package unnamed;

import android.content.Context;

/**
 * View holder whose item view is the root of settings, plus the collaborators each bound row
 * needs.
 */
public final class ViewStateHolder extends BaseViewHolder2 {

    public final Context context;
    public final ScheduleConfig settings;
    public final AssignmentRepository assignmentRepository;
    public final Continuation2 primaryCache;
    public final Continuation2 fallbackCache;
    public final SuspendFunction2 paramsCache;

    public ViewStateHolder(Context context, ScheduleConfig settings, AssignmentRepositoryImpl assignmentRepository,
                           RuleTreeEntryDialogResultHandler primaryCache, FallbackCacheFunction fallbackCache,
                           ParamsCacheFunction paramsCache)
    {
        super(settings.root);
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
