/*
 * Hilt-style base for five fragment types, where kind picks which one: 0 dataset definition
 * details, 1 dataset definition form, 2 operations list, 3 operation details, and any other value
 * rules. Attaching creates a fragment-scoped ContextWrapper once, then injectOnce pulls the
 * component from a lazily built FragmentComponentManager and writes dependencies into the concrete
 * subclass's fields. getContext hands out that wrapper instead of the plain host context, and
 * onGetLayoutInflater clones the inflater into a fresh wrapper. Apart from which ensureContext
 * method runs and which fields injectOnce fills, the branches per kind do the same work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponentManager;

import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionFormFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionFormFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.operations.OperationDetailsFragment;
import stasis.client_android.activities.fragments.operations.OperationDetailsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.operations.OperationsFragment;
import stasis.client_android.activities.fragments.operations.OperationsFragment_GeneratedInjector;
import stasis.client_android.activities.fragments.rules.RulesFragment;
import stasis.client_android.activities.fragments.rules.RulesFragment_GeneratedInjector;

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created by whichever ensureContextKind method runs first
     * while it is null and never replaced afterwards; getContext returns it.
     */
    public ContextWrapper componentContext;
    /**
     * Per-instance monitor guarding only the creation of componentManager.
     */
    public final Object componentLock;
    /**
     * Volatile so the unlocked first null check in the double-checked creation sees a fully
     * published manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, captured when the
     * wrapper is created; when true, getContext keeps returning the wrapper after the host context
     * is gone.
     */
    public boolean hasParentContext;
    /**
     * Set before injection work starts, so a second attach or a throw during injection never
     * triggers another attempt.
     */
    public boolean injected;
    /**
     * Selects the concrete fragment; injectOnce casts this to the matching class, so a kind that
     * disagrees with the actual subclass fails with ClassCastException at attach.
     */
    public final int kind;

    public InjectableFragment(final int kind) {
        super();
        this.kind = kind;
        // Every branch, the default included, sets the same three fields, so kind changes nothing
        // at construction beyond being stored.
        switch (kind) {
            default:
                this.hasParentContext = false;
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 1:
                this.hasParentContext = false;
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 2:
                this.hasParentContext = false;
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 3:
                this.hasParentContext = false;
                this.componentLock = new Object();
                this.injected = false;
                return;
            case 4:
                this.hasParentContext = false;
                this.componentLock = new Object();
                this.injected = false;
        }
    }

    /**
     * Same lazy double-checked creation as generatedComponent; only kind 3 routes through it.
     */
    private final Object getComponentManager() {
        // The first check skips locking once the manager exists; the second, under the lock, stops
        // two threads that both passed the first from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Calls super first in every branch so the fragment has its host before the wrapper is checked
     * or built.
     */
    @Override
    public final void onAttach(final Activity activity) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                super.onAttach(activity);
                final ContextWrapper context = this.componentContext;
                // Passes when no wrapper exists yet or the existing wrapper resolves through
                // findActivity to this same activity; reattaching to a different activity makes
                // the condition false.
                CoreUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                // Builds the wrapper only if none exists, so a repeat attach to the same activity
                // reuses the earlier one.
                this.ensureContextKind0();
                this.injectOnce();
                return;
            }
            case 1: {
                super.onAttach(activity);
                final ContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind1();
                this.injectOnce();
                return;
            }
            case 2: {
                super.onAttach(activity);
                final ContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind2();
                this.injectOnce();
                return;
            }
            case 3: {
                super.onAttach(activity);
                final ContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind3();
                this.injectOnce();
                return;
            }
            default: {
                super.onAttach(activity);
                final ContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind4();
                this.injectOnce();
            }
        }
    }

    /**
     * The super call runs first, so the parent context exists before it is wrapped. Injection runs
     * here as well as in onAttach(Activity), and injectOnce keeps it to one run.
     */
    @Override
    public final void onAttach(final Context context) {
        // Same sequence as the Activity overload minus the context check, so a reattach with a
        // different context is not detected on this path.
        switch (this.kind) {
            case 0:
                super.onAttach(context);
                this.ensureContextKind0();
                this.injectOnce();
                return;
            case 1:
                super.onAttach(context);
                this.ensureContextKind1();
                this.injectOnce();
                return;
            case 2:
                super.onAttach(context);
                this.ensureContextKind2();
                this.injectOnce();
                return;
            case 3:
                super.onAttach(context);
                this.ensureContextKind3();
                this.injectOnce();
                return;
            default:
                super.onAttach(context);
                this.ensureContextKind4();
                this.injectOnce();
        }
    }

    /**
     * Every kind clones the parent inflater into a new context wrapper tied to this fragment, so
     * views inflated with it get that wrapper as their context rather than the plain host context.
     * This wrapper is separate from componentContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        switch (this.kind) {
            default: {
                final LayoutInflater g = super.onGetLayoutInflater(bundle);
                return g.cloneInContext((Context)FragmentComponentManager.createContextWrapper(g, (Fragment)this));
            }
            case 1: {
                final LayoutInflater g2 = super.onGetLayoutInflater(bundle);
                return g2.cloneInContext((Context)FragmentComponentManager.createContextWrapper(g2, (Fragment)this));
            }
            case 2: {
                final LayoutInflater g3 = super.onGetLayoutInflater(bundle);
                return g3.cloneInContext((Context)FragmentComponentManager.createContextWrapper(g3, (Fragment)this));
            }
            case 3: {
                final LayoutInflater g4 = super.onGetLayoutInflater(bundle);
                return g4.cloneInContext((Context)FragmentComponentManager.createContextWrapper(g4, (Fragment)this));
            }
            case 4: {
                final LayoutInflater g5 = super.onGetLayoutInflater(bundle);
                return g5.cloneInContext((Context)FragmentComponentManager.createContextWrapper(g5, (Fragment)this));
            }
        }
    }

    /**
     * Creates the wrapper only once. The isGetContextFixDisabled flag is captured at the same
     * moment, and getContext() checks it later.
     */
    public void ensureContextKind3() {
        // Requires super.getContext() to be non-null on first use; getContext only reaches here
        // when it is, or when a wrapper already exists.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Identical to the other ensureContextKind methods; which one runs depends only on kind.
     */
    public void ensureContextKind2() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component from the lazily created manager; injectOnce casts the result to each
     * fragment's generated injector and to EntryPoint, so the component must implement both.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            default:
                // Each branch repeats this creation inline; all share componentManager and
                // componentLock, so whichever runs first builds the one manager.
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 3:
                // Kind 3 goes through getComponentManager, which performs the same lazy creation
                // as the other branches.
                return this.getComponentManager();
            case 4:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    public void ensureContextKind4() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called from both onAttach overloads and from getContext, so its null check makes every call
     * after the first a no-op.
     */
    public void ensureContextKind0() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextKind1() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), (Fragment)this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Fills the concrete fragment's injected fields from the component, at most once per instance.
     * Each branch casts generatedComponent() to the fragment's generated injector, then to
     * EntryPoint, whose component field exposes providers read with get().
     */
    public final void injectOnce() {
        switch (kind) {
            case 0: {
                if (!injected) {
                    // The flag flips before any lookup, so if a cast or provider throws, later
                    // attaches skip injection and the fields stay unset.
                    injected = true;
                    final DatasetDefinitionDetailsFragment_GeneratedInjector detailsComponent = (DatasetDefinitionDetailsFragment_GeneratedInjector) generatedComponent();
                    final DatasetDefinitionDetailsFragment datasetDefinitionDetailsFragment = (DatasetDefinitionDetailsFragment)this;

                    final EntryPoint entryPoint = (EntryPoint) detailsComponent;
                    // The details fragment gets both view models from EntryPoint methods; the form
                    // fragment below gets only datasetsModel.
                    datasetDefinitionDetailsFragment.datasetsModel = entryPoint.datasetsModel();
                    datasetDefinitionDetailsFragment.detailsModel = entryPoint.detailsModel();

                    // dependency comes from the component's provider rather than an EntryPoint
                    // method, as in every branch.
                    final Dependency dependency = (Dependency) entryPoint.component.dependency.get();
                    datasetDefinitionDetailsFragment.dependency = dependency;
                    return;
                }
                return;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    final DatasetDefinitionFormFragment_GeneratedInjector formComponent = (DatasetDefinitionFormFragment_GeneratedInjector) generatedComponent();
                    final DatasetDefinitionFormFragment datasetDefinitionFormFragment = (DatasetDefinitionFormFragment)this;

                    final EntryPoint entryPoint = (EntryPoint) formComponent;
                    datasetDefinitionFormFragment.datasetsModel = entryPoint.datasetsModel();

                    final Dependency dependency = (Dependency) entryPoint.component.dependency.get();
                    datasetDefinitionFormFragment.dependency = dependency;
                    return;
                }
                return;
            }
            case 2: {
                if (!injected) {
                    injected = true;
                    // The operations fragment's providerInstance is constructed here rather than
                    // taken from the component.
                    final OperationsFragment_GeneratedInjector operationsComponent = (OperationsFragment_GeneratedInjector) generatedComponent();
                    final OperationsFragment providerFragment = (OperationsFragment) this;

                    final EntryPoint entryPoint = (EntryPoint) operationsComponent;
                    final ComponentInstance instance = entryPoint.component;

                    // Builds a ProviderInstance from the application context, dependency and
                    // operations repository, passing 0 as its last argument; the rules branch
                    // passes its own repository and 1.
                    final ProviderInstance providerInstance = new ProviderInstance(ApplicationContextModule_ProvideContextFactory.provideContext(instance.appModule),
                            (Dependency) instance.dependency.get(),
                            (Repository) instance.operationsRepository.get(), 0);

                    providerFragment.providerInstance = providerInstance;
                    // get() is called again for this field, so whether it matches the object
                    // handed to ProviderInstance depends on the provider's scoping.
                    providerFragment.dependency = (Dependency) instance.dependency.get();
                    return;
                }
                return;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    final OperationDetailsFragment_GeneratedInjector operationDetailsComponent = (OperationDetailsFragment_GeneratedInjector) generatedComponent();
                    final OperationDetailsFragment operationDetailsFragment = (OperationDetailsFragment)this;

                    final EntryPoint entryPoint = (EntryPoint) operationDetailsComponent;
                    // Operation details receives only dependency.
                    final Dependency dependency = (Dependency) entryPoint.component.dependency.get();
                    operationDetailsFragment.dependency = dependency;
                    return;
                }
                return;
            }
            // Reached for kind 4 and any kind outside 0 to 3.
            default: {
                if (!injected) {
                    injected = true;
                    final RulesFragment_GeneratedInjector rulesComponent = (RulesFragment_GeneratedInjector) generatedComponent();
                    final RulesFragment rulesFragmentBase = (RulesFragment) this;

                    final EntryPoint entryPoint = (EntryPoint) rulesComponent;
                    final ComponentInstance instance = entryPoint.component;

                    // Same construction as the operations branch, but with rulesRepository and 1.
                    final ProviderInstance providerInstance = new ProviderInstance(ApplicationContextModule_ProvideContextFactory.provideContext(instance.appModule),
                            (Dependency) instance.dependency.get(),
                            (Repository) instance.rulesRepository.get(), 1);

                    rulesFragmentBase.providerInstance = providerInstance;
                    rulesFragmentBase.dependency = (Dependency) instance.dependency.get();
                    return;
                }
            }
        }
    }

    /**
     * Hands out componentContext instead of the host context. Trace: before attach,
     * super.getContext() is null and hasParentContext false, so null comes back and no wrapper is
     * built; after detach with the fix flag false, null again; with the flag true, the wrapper
     * from the earlier attach is still returned.
     */
    @Override
    public final Context getContext() {
        switch (this.kind) {
            case 0: {
                // hasParentContext only becomes true once a wrapper exists, so passing this check
                // with a null host context never asks ensureContextKind0 to wrap null.
                if (super.getContext() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind0();
                return componentContext;
            }
            case 1: {
                if (super.getContext() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind1();
                return componentContext;
            }
            case 2: {
                if (super.getContext() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind2();
                return componentContext;
            }
            case 3: {
                if (super.getContext() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind3();
                return componentContext;
            }
            default: {
                if (super.getContext() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind4();
                return componentContext;
            }
        }
    }
}
