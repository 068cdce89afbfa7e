/*
 * Here Function1 is called with the confirmation dialog's DialogInterface. The target supplies the
 * removal function and the context, and the payload is the definition to remove.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client.android.R;
import stasis.client_android.lib.model.server.datasets.DatasetDefinition;

/**
 * Confirmation of a dataset definition's removal: removes the definition by its id, then says so.
 * (Moved out of the merged MultiActionHandler, case 5.)
 */
public final class DefinitionRemovalCallback implements Function1 {
    public final ViewModelContext target;
    public final DatasetDefinition payload;

    public DefinitionRemovalCallback(ViewModelContext target, DatasetDefinition payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        ViewModelContext viewContext = (ViewModelContext) target;
        DatasetDefinition definition = (DatasetDefinition) payload;
        ((DialogInterface) argument).getClass();
        // The only removal step is handing the id to the scheduler function. Its return value is
        // not checked.
        viewContext.scheduler.invoke(definition.id);
        Context context = viewContext.context;
        // The toast appears as soon as scheduler returns, without waiting for any result from the
        // removal.
        Toast.makeText(context, context.getString(R.string.toast_dataset_definition_removed), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
