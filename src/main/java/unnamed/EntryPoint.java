package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionFormFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.operations.OperationDetailsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.operations.OperationsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.rules.RulesFragment_GeneratedInjector;

/**
 * The fragment component Hilt would generate: the injector of each injected fragment, over the
 * application component that holds the app-wide bindings. The dataset view models are built by
 * the generated implementation.
 */
public abstract class EntryPoint implements DatasetDefinitionDetailsFragment_GeneratedInjector,
        DatasetDefinitionFormFragment_GeneratedInjector, OperationsFragment_GeneratedInjector,
        OperationDetailsFragment_GeneratedInjector, RulesFragment_GeneratedInjector, FragmentComponent {
    public final ComponentInstance component;

    public EntryPoint(ComponentInstance component) {
        this.component = component;
    }

    /** The datasets view model for the definition details and form screens. */
    public abstract Object datasetsModel();

    /** The dataset entries view model for the details screen. */
    public abstract Object detailsModel();
}
