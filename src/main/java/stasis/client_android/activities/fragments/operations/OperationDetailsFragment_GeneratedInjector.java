package stasis.client_android.activities.fragments.operations;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's generated injector of {@link OperationDetailsFragment}.
 * The fragment component implements it. Its inject method was inlined into
 * unnamed.InjectableFragment.injectOnce, which only casts to this type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OperationDetailsFragment_GeneratedInjector {
}
