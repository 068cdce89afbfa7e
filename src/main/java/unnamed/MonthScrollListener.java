/*
 * Scroll listener for a month list in a date picker. After each scroll it finds the month at the
 * leading edge and stores it on the fragment as the current month. It then sets the month title
 * and passes the month's offset from the range start back to the fragment.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends ScrollListener {
    public final PickerFragment fragment;
    public final com.google.android.material.datepicker.d constraints;

    public MonthScrollListener(PickerFragment fragment, com.google.android.material.datepicker.d constraints) {
        this.fragment = fragment;
        this.constraints = constraints;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        CalendarBounds calH = this.constraints.d;
        PickerFragment thisFragment = this.fragment;
        RecyclerView mRecyclerView = thisFragment.recyclerView;
        // A negative dx takes the position from O0 on the layout manager, and any other dx takes
        // it from P0. The position is then used as a month offset from the start.
        int position = dx < 0
                ? ((LinearLayoutManager)mRecyclerView.getLayoutManager()).O0()
                : ((LinearLayoutManager)mRecyclerView.getLayoutManager()).P0();

        Calendar dateClone = CalendarFactory.copy(calH.start.calendar);
        // Field 2 is Calendar.MONTH, so position 3 from a January start gives April.
        dateClone.add(2, position);
        thisFragment.currentMonth = new MonthValue(dateClone);

        Calendar calCopy = CalendarFactory.copy(calH.start.calendar);
        calCopy.add(2, position);
        // Field 5 is DAY_OF_MONTH, which pins the title date to the first of that month.
        calCopy.set(5, 1);
        Calendar copy = CalendarFactory.copy(calCopy);
        int monthInfo = copy.get(2);
        int yearInfo = copy.get(1);
        int maxDays = copy.getMaximum(7);
        int maxDaysInMonth = copy.getActualMaximum(5);
        long timeMillis = copy.getTimeInMillis();
        long millis = copy.getTimeInMillis();

        // The yMMMM skeleton gives the month name and year in the default locale.
        String mMonthTitle = CalendarFactory.getFormat("yMMMM", Locale.getDefault()).format(new Date(millis));
        thisFragment.monthTitle.setText(mMonthTitle);

        thisFragment.setMonthPosition(calH.start.monthsUntil(thisFragment.currentMonth));
    }
}
