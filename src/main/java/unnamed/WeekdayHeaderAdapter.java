/*
 * Adapter for a row of weekday headers, with one cell per day of the week starting at
 * firstDayOfWeek. The no-argument constructor takes that first day from the UTC calendar. Each
 * position maps to a Calendar day by wrapping around daysInWeek. getView sets that day on the
 * shared calendar and shows its narrow name as the text and its long name in the content
 * description.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import stasis.client.android.R;

public final class WeekdayHeaderAdapter extends BaseAdapter {

    public final int firstDayOfWeek;
    public final Calendar calendar;
    public final int daysInWeek;

    public WeekdayHeaderAdapter() {
        this.calendar = CalendarFactory.getUtcCalendarOf(null);
        // For a Gregorian calendar, the maximum DAY_OF_WEEK is 7.
        this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    public WeekdayHeaderAdapter(int firstDayOfWeek) {
        this.calendar = CalendarFactory.getUtcCalendarOf(null);
        this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public final int getCount() {
        return daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        // The day is position + firstDayOfWeek, minus daysInWeek when it exceeds it. With first
        // day 2 and 7 days, position 6 gives 8 - 7 = 1. Positions past the end give null.
        return position >= daysInWeek ? null : (position + firstDayOfWeek > daysInWeek ? position + firstDayOfWeek - daysInWeek : position + firstDayOfWeek);
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView result = (TextView) convertView;
        if (convertView == null) {
            result = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }
        // This applies the same wrap as getItem, and field 7 is Calendar.DAY_OF_WEEK.
        this.calendar.set(7, position + firstDayOfWeek > daysInWeek ? position + firstDayOfWeek - daysInWeek : position + firstDayOfWeek);
        // Style 4 is Calendar.NARROW_FORMAT, and style 2 in the next line is Calendar.LONG.
        result.setText(this.calendar.getDisplayName(7, 4, result.getResources().getConfiguration().locale));
        result.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return result;
    }
}
