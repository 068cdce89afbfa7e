/*
 * Lists operations and lets each row be stopped, resumed or forgotten. onViewCreated builds an
 * OperationsListAdapter with a stop action, a resume action and a remove callback, and attaches it
 * to the list. It then launches OperationsLoadCoroutine in the view's lifecycle scope, handing it
 * the navigator, this fragment, the adapter and the view. onCreateView postpones the fragment's
 * enter transition.
 */
package stasis.client_android.activities.fragments.operations;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import java.util.UUID;

import kotlin.Unit;

import stasis.client.android.R;
import stasis.client_android.lib.ops.Operation;
import unnamed.Coroutines2;
import unnamed.Dependency;
import unnamed.ForgetBackupStateMessage;
import unnamed.ForgetOperation;
import unnamed.InjectableFragment;
import unnamed.LifecycleScopes;
import unnamed.Navigator;
import unnamed.OperationListener;
import unnamed.OperationsBinding;
import unnamed.OperationsListAdapter;
import unnamed.OperationsLoadCoroutine;
import unnamed.ProviderInstance;
import unnamed.ResumeOperationAction;
import unnamed.StopOperationAction;

/**
 * The list of running and finished operations (OperationsLoadCoroutine keeps it current from the
 * repository's trackers and running operations); each row can be stopped, resumed or removed.
 */
public class OperationsFragment extends InjectableFragment {
    public ProviderInstance providerInstance;
    public Dependency dependency;
    public OperationsBinding binding;

    public OperationsFragment() {
        super(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operations, container, false);
        postponeEnterTransition();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The repository must be a Navigator; the same object backs the actions and the load.
        Navigator navigator = (Navigator) providerInstance.repository;
        Context context = requireContext();
        // The notification manager is only passed to the resume action.
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        OperationsListAdapter adapter = new OperationsListAdapter(getViewLifecycleOwner(),
                new StopOperationAction(navigator, this),
                new ResumeOperationAction(navigator, this, notifications, context),
                (operation, type) -> {
                    // The tracker of the operation's type forgets its state.
                    if (type instanceof Operation.Type.Backup) {
                        // Only backups go to the primary handler. Every other type, recovery
                        // included, is forgotten through the secondary handler with a
                        // ForgetOperation message.
                        new OperationListener(navigator.scopeState.primary.handler).record(new ForgetBackupStateMessage((UUID) operation));
                    } else {
                        new OperationListener(navigator.scopeState.secondary.handler).record(new ForgetOperation((UUID) operation));
                    }
                    return Unit.INSTANCE;
                });
        // The adapter is attached before the load starts, so the coroutine fills a list that is
        // already on screen.
        binding.operationsList.setAdapter(adapter);
        Coroutines2.launch(LifecycleScopes.lifecycleScope(getViewLifecycleOwner()), null,
                new OperationsLoadCoroutine(navigator, this, adapter, view, null), 3);
    }
}
