/*
 * Runnable that formats a stored timestamp, places it in the holder's error format, sets the
 * result as the text field's error, and then calls notifyChanged on the holder's listener. The
 * holder supplies the field, the format, the constraints and the listener.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateErrorUpdater implements Runnable {
    public final long timeMillis;
    public final DateFieldWatcher holder;

    public DateErrorUpdater(final DateFieldWatcher holder, final long timeMillis) {
        this.holder = holder;
        this.timeMillis = timeMillis;
    }

    @Override
    public final void run() {
        final Calendar today = CalendarFactory.today();
        final Calendar selected = CalendarFactory.calendar(null);
        selected.setTimeInMillis(this.timeMillis);
        String formatted;
        // Calendar field 1 is YEAR. A date in the current year uses the localized month-and-day
        // pattern, so it shows without a year; any other year goes through MathUtils.formatDate.
        if (today.get(1) == selected.get(1)) {
            formatted = CalendarFactory.dateFormat("MMMd", Locale.getDefault()).format(new Date(this.timeMillis));
        }
        else {
            formatted = MathUtils.formatDate(this.timeMillis);
        }
        final DateFieldWatcher holder = this.holder;
        // non-breaking spaces keep the date on one line
        holder.textField.setError(String.format(holder.errorFormat, formatted.replace(' ', '\u00a0')));
        final DateConstraints constraints = holder.constraints;
        holder.inputLayout.getError();
        constraints.getClass();
        holder.listener.notifyChanged();
    }
}
