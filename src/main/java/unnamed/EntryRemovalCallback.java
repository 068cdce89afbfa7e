package unnamed;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import stasis.client_android.lib.model.server.datasets.DatasetEntry;

/**
 * Confirmation of a dataset entry's removal: hands the entry's id on to the row's options callback.
 * (Moved out of the merged MultiActionHandler, case 6.)
 */
public final class EntryRemovalCallback implements Function1 {
    public final ViewContext target;
    public final DatasetEntry payload;

    public EntryRemovalCallback(ViewContext target, DatasetEntry payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        ViewContext viewContext = (ViewContext) target;
        DatasetEntry entry = (DatasetEntry) payload;
        ((DialogInterface) argument).getClass();
        viewContext.options.invoke(entry.id);
        return Unit.INSTANCE;
    }
}
