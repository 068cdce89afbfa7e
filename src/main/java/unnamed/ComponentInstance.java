package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

/**
 * The application (singleton) component Hilt would generate: the application context module and
 * the app-wide bindings the injected fragments are handed (the dependency, the operations and the
 * rules repositories), each behind its provider. Hilt reaches it from the application for the
 * fragment getContext() flag and for the builder of each activity's retained component.
 */
public final class ComponentInstance implements GeneratedComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public final ApplicationContextModule appModule;
    public final Provider dependency;
    public final Provider operationsRepository;
    public final Provider rulesRepository;

    public ComponentInstance(ApplicationContextModule appModule, Provider dependency, Provider operationsRepository, Provider rulesRepository) {
        this.appModule = appModule;
        this.dependency = dependency;
        this.operationsRepository = operationsRepository;
        this.rulesRepository = rulesRepository;
    }

    /** No @DisableFragmentGetContextFix binding: Hilt's default applies. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new LazyComponent(ComponentInstance.this);
            }
        };
    }
}
