package unnamed;

import android.content.Context;

public final class ViewModelContext extends ContextualView {
	public final Context context;
	public final ViewModelConfig config;
	public final ValueFactory handler;
	public final Navigator navigator;
	public final ActionCallback repository;
	public final ActionCallback scheduler;

	public ViewModelContext(Context context, ViewModelConfig viewModelConfig, ValueFactory handler, CallbackLambda navigator, RepositorySource repository, SchedulerSource scheduler) {
		navigator.getClass();
		repository.getClass();
		scheduler.getClass();
		super(viewModelConfig.parent);

		this.context = context;
		this.config = viewModelConfig;
		this.handler = handler;
		this.navigator = navigator;
		this.repository = repository;
		this.scheduler = scheduler;
	}
}
