package unnamed;

import android.view.View;

import java.time.Duration;

import stasis.client_android.activities.fragments.operations.OperationsFragment;

public final class OperationsLoadCoroutine extends IndexedItem implements DataSource {
	public final OperationsFragment fragment;
	public final DatasetListener listener;
	public final OperationsViewModel viewModel;
	public Object scope;
	public final View rootView;

	public OperationsLoadCoroutine(OperationsViewModel viewModel, OperationsFragment fragment, DatasetListener listener, View rootView, ContinuationArg continuationArg) {
		this.viewModel = viewModel;
		this.fragment = fragment;
		this.listener = listener;
		this.rootView = rootView;
		super(2, continuationArg);
	}

	@Override
	public final ContinuationArg create(ContinuationArg continuationArg, Object value) {
		DatasetListener listener = this.listener;
		View rootView = this.rootView;
		OperationsLoadCoroutine operationsLoadCoroutine = new OperationsLoadCoroutine(this.viewModel, this.fragment, listener, rootView, continuationArg);
		operationsLoadCoroutine.scope = value;
		return operationsLoadCoroutine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Described scope = (Described) this.scope;
		JsonUtil.throwOnFailure(result);
		OperationsViewModel viewModel = this.viewModel;
		ScopeState scopeState = viewModel.scopeState;
		Objects2 unprocessedOperationsF = Intrinsics.combine(scopeState.primary.flow, scopeState.secondary.flow);
		Duration timeout = Duration.ofSeconds(1);
		timeout.getClass();
		CoroutineContext context = scope.getMetadata();
		TimeoutLoader timeoutLoader = new TimeoutLoader(timeout, null, viewModel);
		context.getClass();
		Registry registry = new Registry();
		CoroutineJob job = (CoroutineJob) context.get(IdCodec.INSTANCE);
		CoroutineJobWrapper jobWrapper = new CoroutineJobWrapper(job);
		DefaultDispatcher defaultDispatcher = Dispatchers.Default;
		CoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher.immediate;
		dispatcher.getClass();
		CoroutineContext ctx = InternalUtils.mergeContext(dispatcher, context);
		CoroutineContext scopeContext = ctx.plus(jobWrapper);
		CoroutineScope2 coroutineScope = CoroutineScopes.CoroutineScope(scopeContext);
		ValueFactory valueFactory = new ValueFactory(5, registry);
		SupervisorJob supervisorJob = new SupervisorJob(registry, timeoutLoader, coroutineScope, valueFactory);
		registry.job = supervisorJob;
		Objects2 combined = Intrinsics.combine(unprocessedOperationsF, registry);
		Duration duration2 = Duration.ofMillis(1500L);
		duration2.getClass();
		OperationsFragment operationsFragment = this.fragment;
		ViewPosition lifecycleOwner = InternalUtils.getLifecycleOwner(operationsFragment);
		TransitionSource transition = new TimedTransition(duration2, combined, lifecycleOwner);
		LifecycleScope lifecycle = operationsFragment.getLifecycle();
		DatasetListener collector = this.listener;
		View rootView = this.rootView;
		OperationsCallback callback = new OperationsCallback(viewModel, collector, operationsFragment, rootView, 3);
		ObserverAdapter event = new ObserverAdapter(callback);
		transition.observe(lifecycle, event);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		Described scope = (Described) p0;
		OperationsLoadCoroutine coroutine = (OperationsLoadCoroutine) this.create((ContinuationArg) p1, scope);

		Unit unit = Unit.INSTANCE;
		coroutine.invokeSuspend(unit);
		return unit;
	}
}
