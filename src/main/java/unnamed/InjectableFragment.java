package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import stasis.client_android.activities.fragments.backup.DatasetDefinitionDetailsFragment;
import stasis.client_android.activities.fragments.backup.DatasetDefinitionFormFragment;
import stasis.client_android.activities.fragments.operations.OperationDetailsFragment;

/**
 * Base class for fragments that are handed their dependencies by a component. kind picks which
 * concrete fragment injectOnce casts this to, so kind must match the subclass.
 */
public abstract class InjectableFragment extends Fragment implements Injectable {
    public ComponentContextWrapper componentContext;
    public final Object componentLock;
    /**
     * volatile together with componentLock gives double-checked locking, so at most one
     * ComponentManager is created even when several threads ask for it.
     */
    public volatile ComponentManager componentManager;
    public boolean hasParentContext;
    public boolean injected;
    public final int kind;

    public InjectableFragment(final int kind) {
        super();
        this.kind = kind;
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
     * Creates the manager lazily under the lock. Only kind 3 reaches it through
     * generatedComponent.
     */
    private final Object getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * This throws if the fragment is attached again to a different activity. On the first attach
     * componentContext is still null, so the check passes. The context is then created and
     * injection runs.
     */
    @Override
    public final void A(final Activity activity) {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                super.K = true;
                final ComponentContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || ComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind0();
                this.injectOnce();
                return;
            }
            case 1: {
                super.K = true;
                final ComponentContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || ComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind1();
                this.injectOnce();
                return;
            }
            case 2: {
                super.K = true;
                final ComponentContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || ComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind2();
                this.injectOnce();
                return;
            }
            case 3: {
                super.K = true;
                final ComponentContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || ComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind3();
                this.injectOnce();
                return;
            }
            default: {
                super.K = true;
                final ComponentContextWrapper context = this.componentContext;
                CoreUtils.checkState(context == null || ComponentManager.findActivity(context) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                this.ensureContextKind4();
                this.injectOnce();
            }
        }
    }

    /**
     * The super call runs first, so the parent context exists before it is wrapped. Injection runs
     * here as well as in A, and injectOnce keeps it to one run.
     */
    @Override
    public final void B(final Context context) {
        switch (this.kind) {
            case 0:
                super.B(context);
                this.ensureContextKind0();
                this.injectOnce();
                return;
            case 1:
                super.B(context);
                this.ensureContextKind1();
                this.injectOnce();
                return;
            case 2:
                super.B(context);
                this.ensureContextKind2();
                this.injectOnce();
                return;
            case 3:
                super.B(context);
                this.ensureContextKind3();
                this.injectOnce();
                return;
            default:
                super.B(context);
                this.ensureContextKind4();
                this.injectOnce();
        }
    }

    /**
     * The inflater is cloned around a component-aware context, so views inflated by this fragment
     * resolve against it.
     */
    @Override
    public final LayoutInflater G(final Bundle bundle) {
        switch (this.kind) {
            default: {
                final LayoutInflater g = super.G(bundle);
                return g.cloneInContext((Context)new ComponentContextWrapper(g, (Fragment)this));
            }
            case 1: {
                final LayoutInflater g2 = super.G(bundle);
                return g2.cloneInContext((Context)new ComponentContextWrapper(g2, (Fragment)this));
            }
            case 2: {
                final LayoutInflater g3 = super.G(bundle);
                return g3.cloneInContext((Context)new ComponentContextWrapper(g3, (Fragment)this));
            }
            case 3: {
                final LayoutInflater g4 = super.G(bundle);
                return g4.cloneInContext((Context)new ComponentContextWrapper(g4, (Fragment)this));
            }
            case 4: {
                final LayoutInflater g5 = super.G(bundle);
                return g5.cloneInContext((Context)new ComponentContextWrapper(g5, (Fragment)this));
            }
        }
    }

    /**
     * Creates the wrapper only once. The isGetContextFixDisabled flag is captured at the same
     * moment, and l() checks it later.
     */
    public void ensureContextKind3() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.l(), (Fragment)this);
            hasParentContext = Converter.isGetContextFixDisabled(super.l());
        }
    }

    public void ensureContextKind2() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.l(), (Fragment)this);
            hasParentContext = Converter.isGetContextFixDisabled(super.l());
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 3:
                return this.getComponentManager();
            case 4:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new ComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    public void ensureContextKind4() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.l(), (Fragment)this);
            hasParentContext = Converter.isGetContextFixDisabled(super.l());
        }
    }

    public void ensureContextKind0() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.l(), (Fragment)this);
            hasParentContext = Converter.isGetContextFixDisabled(super.l());
        }
    }

    public void ensureContextKind1() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.l(), (Fragment)this);
            hasParentContext = Converter.isGetContextFixDisabled(super.l());
        }
    }

    /**
     * injected is set before the component is resolved, so a second attach call does nothing, even
     * if the first one threw partway through.
     */
    public final void injectOnce() {
        switch (kind) {
            case 0: {
                if (!injected) {
                    injected = true;
                    final DetailsComponent detailsComponent = (DetailsComponent) generatedComponent();
                    final DatasetDefinitionDetailsFragment datasetDefinitionDetailsFragment = (DatasetDefinitionDetailsFragment)this;

                    final EntryPoint entryPoint = (EntryPoint) detailsComponent;
                    datasetDefinitionDetailsFragment.datasetsModel = entryPoint.datasetsModel();
                    datasetDefinitionDetailsFragment.detailsModel = entryPoint.detailsModel();

                    final Dependency dependency = (Dependency) entryPoint.component.dependency.get();
                    datasetDefinitionDetailsFragment.dependency = dependency;
                    return;
                }
                return;
            }
            case 1: {
                if (!injected) {
                    injected = true;
                    final FormComponent formComponent = (FormComponent) generatedComponent();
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
                    final OperationsComponent operationsComponent = (OperationsComponent) generatedComponent();
                    // Kind 2 and the default branch build a ProviderInstance around different
                    // repositories, with a trailing 0 or 1 respectively.
                    final ProviderFragment providerFragment = (ProviderFragment) this;

                    final EntryPoint entryPoint = (EntryPoint) operationsComponent;
                    final ComponentInstance instance = entryPoint.component;

                    final ProviderInstance providerInstance = new ProviderInstance(TypeFactory.provideContext(instance.appModule.context),
                            (Dependency) instance.dependency.get(),
                            (Repository) instance.operationsRepository.get(), 0);

                    providerFragment.providerInstance = providerInstance;
                    providerFragment.dependency = (Dependency) instance.dependency.get();
                    return;
                }
                return;
            }
            case 3: {
                if (!injected) {
                    injected = true;
                    final OperationDetailsComponent operationDetailsComponent = (OperationDetailsComponent) generatedComponent();
                    final OperationDetailsFragment operationDetailsFragment = (OperationDetailsFragment)this;

                    final EntryPoint entryPoint = (EntryPoint) operationDetailsComponent;
                    final Dependency dependency = (Dependency) entryPoint.component.dependency.get();
                    operationDetailsFragment.dependency = dependency;
                    return;
                }
                return;
            }
            default: {
                if (!injected) {
                    injected = true;
                    final RulesComponent rulesComponent = (RulesComponent) generatedComponent();
                    final RulesFragmentBase rulesFragmentBase = (RulesFragmentBase) this;

                    final EntryPoint entryPoint = (EntryPoint) rulesComponent;
                    final ComponentInstance instance = entryPoint.component;

                    final ProviderInstance providerInstance = new ProviderInstance(TypeFactory.provideContext(instance.appModule.context),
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
     * Returns null while the parent context is missing unless hasParentContext was set. Otherwise
     * it returns the wrapper, creating it if needed.
     */
    @Override
    public final Context l() {
        switch (this.kind) {
            case 0: {
                if (super.l() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind0();
                return componentContext;
            }
            case 1: {
                if (super.l() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind1();
                return componentContext;
            }
            case 2: {
                if (super.l() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind2();
                return componentContext;
            }
            case 3: {
                if (super.l() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind3();
                return componentContext;
            }
            default: {
                if (super.l() == null && !this.hasParentContext) {
                    return (Context)null;
                }
                this.ensureContextKind4();
                return componentContext;
            }
        }
    }
}
