package stasis.client_android.activities.fragments.backup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated injector of {@link DatasetDefinitionFormFragment}.
 * The fragment component implements it. Its inject method was inlined into
 * unnamed.InjectableFragment.injectOnce, which only casts to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DatasetDefinitionFormFragment_GeneratedInjector {
}
