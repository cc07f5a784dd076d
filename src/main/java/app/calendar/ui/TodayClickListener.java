package app.calendar.ui;

import android.view.View;

import com.kizitonwose.calendarview.CalendarView;

import common.Checks;
import common.FragmentCalendarBinding;

import time.MonthOfYear;

/**
 * Scrolls the calendar back to the current month.
 */
public final class TodayClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;

    public TodayClickListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        CalendarFragment fragment = this.fragment;
        // The tag is read but never used here.
        int tag = CalendarFragment.tag;
        Checks.checkNotNullParameter(fragment, "this$0");
        FragmentCalendarBinding binding = fragment.binding;
        // An unset binding throws instead of scrolling; the throw null only marks this path as
        // ending.
        if (binding == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        // The month is taken at click time, so a screen left open past a month boundary still
        // jumps to the real current month.
        MonthOfYear today = MonthOfYear.now();
        ((CalendarView) binding.calendar).p0(today);
    }
}
