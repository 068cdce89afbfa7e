/*
 * Suspend lambda that completes in one step, without suspending. invoke makes a fresh copy through
 * create, which stores the CoroutineScope, and then runs invokeSuspend on that copy. The view
 * model's primary and secondary results are combined, and that result is combined again with a
 * LiveData fed by TimeoutLoader. The pair passes through a TimedTransition, and OperationsCallback
 * receives each value through an ObserverAdapter bound to the fragment's view lifecycle owner.
 */
package unnamed;

import android.view.View;

import java.time.Duration;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import stasis.client_android.activities.fragments.operations.OperationsFragment;

/**
 * Loads the operations list of OperationsFragment: the backup and recovery states with the running
 * operations, re-shown at most every 1500 ms while the fragment's view lives.
 */
public final class OperationsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final OperationsFragment fragment;
	public final OperationsListAdapter listener;
	public final Navigator viewModel;
	public Object scope;
	public final View rootView;

	public OperationsLoadCoroutine(Navigator viewModel, OperationsFragment fragment, OperationsListAdapter listener, View rootView, Continuation continuationArg) {
		// Arity 2 covers the scope and the continuation.
		super(2, continuationArg);
		this.viewModel = viewModel;
		this.fragment = fragment;
		this.listener = listener;
		this.rootView = rootView;
	}

	@Override
	public final Continuation create(Object value, Continuation continuationArg) {
		OperationsListAdapter listener = this.listener;
		View rootView = this.rootView;
		OperationsLoadCoroutine operationsLoadCoroutine = new OperationsLoadCoroutine(this.viewModel, this.fragment, listener, rootView, continuationArg);
		// The scope is kept so that invokeSuspend can take its coroutine context for the liveData
		// builder.
		operationsLoadCoroutine.scope = value;
		return operationsLoadCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineScope scope = (CoroutineScope) this.scope;
		// Rethrows if the lambda was resumed with a failure result.
		ResultKt.throwOnFailure(result);
		Navigator viewModel = this.viewModel;
		ScopeState scopeState = viewModel.scopeState;
		LiveData unprocessedOperationsF = PairSource.combine(scopeState.primary.resultHandler, scopeState.secondary.results);
		Duration timeout = Duration.ofSeconds(1);
		timeout.getClass();
		CoroutineContext context = scope.getCoroutineContext();
		TimeoutLoader timeoutLoader = new TimeoutLoader(viewModel, null);
		context.getClass();
		// The liveData builder runs TimeoutLoader in the scope's context, with a one-second
		// timeout argument.
		LiveData registry = CoroutineLiveDataKt.liveData(timeout, context, timeoutLoader);
		LiveData combined = PairSource.combine(unprocessedOperationsF, registry);
		Duration duration2 = Duration.ofMillis(1500L);
		duration2.getClass();
		OperationsFragment operationsFragment = this.fragment;
		// TimedTransition is given the view lifecycle's coroutine scope, not the fragment's own
		// scope.
		CoroutineScope lifecycleOwner = LifecycleOwnerKt.getLifecycleScope(operationsFragment.getViewLifecycleOwner());
		TimedTransition transition = new TimedTransition(duration2, combined, lifecycleOwner);
		LifecycleOwner lifecycle = operationsFragment.getViewLifecycleOwner();
		OperationsListAdapter collector = this.listener;
		View rootView = this.rootView;
		OperationsCallback callback = new OperationsCallback(viewModel, collector, operationsFragment, rootView);
		ObserverAdapter event = new ObserverAdapter(callback);
		// The observer is registered against the view lifecycle owner, so it is tied to the view
		// rather than the fragment.
		transition.observe(lifecycle, event);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		CoroutineScope scope = (CoroutineScope) p0;
		// The body runs synchronously on the new copy, and invoke returns Unit itself, ignoring
		// invokeSuspend's return value.
		OperationsLoadCoroutine coroutine = (OperationsLoadCoroutine) this.create(scope, (Continuation) p1);

		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
