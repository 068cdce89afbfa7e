package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the date picked for a local schedule (epoch milliseconds) on the form's date button. (Moved
 * out of the merged MultiActionHandler, case 16.)
 */
public final class ScheduleDateSelected implements Function1 {
    public final TextRowBinding target;
    public final Context payload;

    public ScheduleDateSelected(TextRowBinding target, Context payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object argument) {
        TextRowBinding holder = (TextRowBinding) target;
        Context context = (Context) payload;
        Long millis = (Long) argument;
        TextView dateButton = (Button) ((MultiKindHolder) holder.quaternary).first;
        millis.getClass();
        // The picker delivers epoch milliseconds.
        Instant instant = Instant.ofEpochMilli(millis.longValue());
        instant.getClass();
        dateButton.setText((DateFormats.formatDate(instant, context)));
        return Unit.INSTANCE;
    }
}
