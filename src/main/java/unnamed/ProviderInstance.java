package unnamed;

import android.content.Context;

/**
 * What an injected screen reads its data through: the application context, the app-wide
 * dependency and one repository; kind 0 for the operations list, 1 for the rules screen.
 */
public final class ProviderInstance {
    public final Context context;
    public final Dependency dependency;
    public final Repository repository;
    public final int kind;

    public ProviderInstance(Context context, Dependency dependency, Repository repository, int kind) {
        this.context = context;
        this.dependency = dependency;
        this.repository = repository;
        this.kind = kind;
    }
}
