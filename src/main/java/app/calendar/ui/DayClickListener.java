package app.calendar.ui;

import android.view.View;

import calendarmodel.DayItem;

import common.Checks;

/**
 * Passes the tapped day's date on to the container's selection handler.
 */
public final class DayClickListener implements View.OnClickListener {
    public final CalendarFragment.DayContainer container;
    public final DayItem day;

    public DayClickListener(CalendarFragment.DayContainer container, DayItem day) {
        this.container = container;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        CalendarFragment.DayContainer container = this.container;
        DayItem day = this.day;
        Checks.checkNotNullParameter(container, "this$0");
        Checks.checkNotNullParameter(day, "$day");
        // Only days with history get this listener, so the selection handler runs only for dates
        // that have entries.
        container.onDateSelected.invoke(day.date);
    }
}
