/*
 * RecyclerView holder for one list item. Its itemView is the binding's root, and it keeps the
 * binding, a Context and four function callbacks for use when binding data.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ViewModelContext extends RecyclerView.ViewHolder {
	public final Context context;
	public final ListItemDatasetDefinitionDetailsBinding config;
	public final Function1 handler;
	public final Function3 navigator;
	public final Function1 repository;
	public final Function1 scheduler;

	public ViewModelContext(Context context, ListItemDatasetDefinitionDetailsBinding viewModelConfig, Function1 handler, Function3 navigator, Function1 repository, Function1 scheduler) {
		super(viewModelConfig.getRoot());
		// navigator, repository and scheduler are null-checked through getClass(). context and
		// handler are stored without any check, so they may be null.
		navigator.getClass();
		repository.getClass();
		scheduler.getClass();

		this.context = context;
		this.config = viewModelConfig;
		this.handler = handler;
		this.navigator = navigator;
		this.repository = repository;
		this.scheduler = scheduler;
	}
}
