package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component Hilt would generate for an injected activity (MainActivity): hangs off
 * the application component and builds the fragment component each injected fragment attached to
 * the activity is injected from.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ComponentInstance component;

    public ActivityComponentImpl(ComponentInstance component) {
        this.component = component;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new EntryPoint(component) {
                    // The view model bindings of the definition screens are not recovered: no
                    // class in the tree is known to be them, and no screen reads them yet.
                    @Override
                    public Object datasetsModel() {
                        return null;
                    }

                    @Override
                    public Object detailsModel() {
                        return null;
                    }
                };
            }
        };
    }
}
