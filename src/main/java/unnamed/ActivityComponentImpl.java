package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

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
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // The definition screens' view models are the activity's, shared with the screens
                // that get them without injection (home, definitions list, entry details).
                ViewModelProvider models = new ViewModelProvider(fragment.requireActivity());
                return new EntryPoint(component) {
                    @Override
                    public Object datasetsModel() {
                        return models.get(DatasetsStore.class);
                    }

                    @Override
                    public Object detailsModel() {
                        return models.get(DatasetEntriesStore.class);
                    }
                };
            }
        };
    }
}
