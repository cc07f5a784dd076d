/*
 * Click handler that DayBinder.bind installs on cells whose date has history entries. It forwards
 * that cell's date to the holder's onDayClick callback, which DayBinder.create sets to a
 * DateSelectionListener.
 */
package app.calendar.ui;

import android.view.View;

import com.kizitonwose.calendar.core.CalendarDay;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the tapped day's date on to the container's selection handler.
 */
public final class DayClickListener implements View.OnClickListener {
    public final CalendarFragment.DayViewHolder container;
    public final CalendarDay day;

    public DayClickListener(CalendarFragment.DayViewHolder container, CalendarDay day) {
        this.container = container;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        CalendarFragment.DayViewHolder container = this.container;
        CalendarDay day = this.day;
        Intrinsics.checkNotNullParameter(container, "this$0");
        Intrinsics.checkNotNullParameter(day, "$day");
        // The day is fixed at construction, so a click always reports the date from the bind that
        // created this listener.
        container.getOnDayClick().invoke(day.getDate());
    }
}
