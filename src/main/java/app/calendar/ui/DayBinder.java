/*
 * Creates and fills the calendar's day cells. create looks up the cell's child views, wraps them
 * in a DayCellBinding and pairs them with a DateSelectionListener inside a DayViewHolder. bind
 * then scans the history list for entries on the cell's date, styles the day number for today and
 * for Sundays, passes the matching entries to the dots view, and makes the cell clickable only
 * when that list is non-empty. A new DayBinder is built on every history change, so the list it
 * holds is a snapshot.
 */
package app.calendar.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.calendar.DotsContainerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.kizitonwose.calendar.view.ViewContainer;
import com.kizitonwose.calendar.view.MonthDayBinder;

import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import com.zalvonix.suryanamaskarcounter.databinding.DayCellBinding;

import app.history.HistoryEntry;

import java.time.LocalDate;
import java.time.DayOfWeek;

/**
 * Binds calendar day cells and marks the days that have history entries.
 */
public final class DayBinder implements MonthDayBinder<ViewContainer> {
    public final CalendarFragment fragment;
    /**
     * History snapshot from the view model. It is never modified here, and it is scanned in full
     * for every bound cell, so binding cost grows with the number of entries.
     */
    public final List<HistoryEntry> days;

    public DayBinder(CalendarFragment fragment, List<HistoryEntry> days) {
        this.fragment = fragment;
        this.days = days;
    }

    @Override
    public final ViewContainer create(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId always holds the ID of the view looked up next, so a failed lookup names the
        // first missing child, in the order today background, day text, dots container.
        int missingId = R.id.bg_today;
        ImageView bgToday = ViewBindings.findChildViewById(view, R.id.bg_today);
        if (bgToday != null) {
            // The root view itself is the cell container and must be a ConstraintLayout, or this
            // cast throws ClassCastException.
            ConstraintLayout container = (ConstraintLayout) view;
            missingId = R.id.day_text;
            TextView dayText = ViewBindings.findChildViewById(view, R.id.day_text);
            if (dayText != null) {
                missingId = R.id.dots_container;
                DotsContainerView dotsContainer = ViewBindings.findChildViewById(view, R.id.dots_container);
                if (dotsContainer != null) {
                    DayCellBinding dayCellBinding = new DayCellBinding(container, bgToday, dayText, dotsContainer);
                    CalendarFragment fragment = this.fragment;
                    // Each cell holder gets its own listener bound to the fragment, and
                    // DayClickListener later invokes it with the tapped date.
                    DateSelectionListener dateSelectionListener = new DateSelectionListener(fragment);
                    return new CalendarFragment.DayViewHolder(dayCellBinding, dateSelectionListener);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void bind(ViewContainer container, CalendarDay day) {
        CalendarFragment.DayViewHolder dayContainer = (CalendarFragment.DayViewHolder) container;
        Intrinsics.checkNotNullParameter(dayContainer, "container");
        Intrinsics.checkNotNullParameter(day, "day");
        Iterable entries = this.days;
        Collection matching = new ArrayList<>();
        Iterator iterator = entries.iterator();
        // Keep the entries recorded on this cell's date
        while (iterator.hasNext()) {
            Object it = iterator.next();
            HistoryEntry entry = (HistoryEntry) it;
            // The entry's Calendar fields are read in that Calendar's own time zone, so an entry
            // counts for the day its Calendar reports.
            Calendar cal = entry.date;
            LocalDate localDate = day.getDate();
            Intrinsics.checkNotNullParameter(cal, "<this>");
            Intrinsics.checkNotNullParameter(localDate, "localDate");
            // Calendar months count from 0, hence the +1 before comparing with LocalDate.
            if (cal.get(Calendar.YEAR) == localDate.getYear() && cal.get(Calendar.MONTH) + 1 == localDate.getMonthValue() && cal.get(Calendar.DAY_OF_MONTH) == localDate.getDayOfMonth()) {
                matching.add(it);
            }
        }
        List<HistoryEntry> historyListForDay = (List<HistoryEntry>) matching;
        // Only days of this month are shown; the rest are hidden with View.INVISIBLE (calendar 2.x rejects GONE).
        dayContainer.getView().setVisibility(day.getPosition() == DayPosition.MonthDate ? View.VISIBLE : View.INVISIBLE);
        // Out-of-month cells still get their text; INVISIBLE only hides them, so they keep their
        // place in the grid.
        dayContainer.getDayText().setText(String.valueOf(day.getDate().getDayOfMonth()));
        // The today background shows only when the cell's date equals the device's current date.
        dayContainer.getBackground().setVisibility(!day.getDate().equals(LocalDate.now()) ? View.GONE : View.VISIBLE);
        TextView dayTextView = dayContainer.getDayText();
        int color;
        // Colour precedence: today wins over Sunday, so a Sunday that is today is drawn in the
        // primary colour. Other Sundays get the fixed ARGB literal, and all remaining days get the
        // text colour.
        if (day.getDate().equals(LocalDate.now())) {
            color = ContextCompat.getColor(dayContainer.getDayText().getContext(), R.color.colorPrimary);
        } else if (day.getDate().getDayOfWeek() == DayOfWeek.SUNDAY) {
            color = -110013;
        } else {
            color = ContextCompat.getColor(dayContainer.getDayText().getContext(), R.color.text_color);
        }
        dayTextView.setTextColor(color);
        TextView dayTextView2 = dayContainer.getDayText();
        Typeface typeface;
        if (day.getDate().equals(LocalDate.now())) {
            typeface = Typeface.DEFAULT_BOLD;
        } else {
            typeface = Typeface.DEFAULT;
        }
        dayTextView2.setTypeface(typeface);
        // The dots view gets the filtered list on every bind, even when it is empty, which
        // replaces dots left from a reused cell's earlier day.
        dayContainer.getDotsContainer().setHistoryList(historyListForDay);
        // Cells are reused across days, so the listener is cleared explicitly for empty days;
        // otherwise a reused cell could keep a listener for a different date.
        if (historyListForDay.isEmpty()) {
            dayContainer.getView().setOnClickListener(null);
        } else {
            dayContainer.getView().setOnClickListener(new DayClickListener(dayContainer, day));
        }
    }
}
