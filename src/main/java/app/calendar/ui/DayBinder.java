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

import calendarbinding.CellContainer;
import calendarbinding.DayCellBinder;

import calendarmodel.DayItem;

import common.Checks;
import common.ViewHelpers;

import compat.ContextColors;

import databinding.DayCellBinding;

import app.history.HistoryEntry;

import time.CalendarDate;
import time.Weekday;

/**
 * Binds calendar day cells and marks the days that have history entries.
 */
public final class DayBinder implements DayCellBinder {
    public final CalendarFragment fragment;
    public final List<HistoryEntry> days;

    public DayBinder(CalendarFragment fragment, List<HistoryEntry> days) {
        this.fragment = fragment;
        this.days = days;
    }

    @Override
    public final CellContainer create(View view) {
        Checks.checkNotNullParameter(view, "view");
        // missingId moves to each view in turn, so the exception names the first required child
        // that is absent.
        int missingId = R.id.bg_today;
        ImageView bgToday = (ImageView) ViewHelpers.findChildViewById(view, R.id.bg_today);
        if (bgToday != null) {
            ConstraintLayout container = (ConstraintLayout) view;
            missingId = R.id.day_text;
            TextView dayText = (TextView) ViewHelpers.findChildViewById(view, R.id.day_text);
            if (dayText != null) {
                missingId = R.id.dots_container;
                DotsContainerView dotsContainer = (DotsContainerView) ViewHelpers.findChildViewById(view, R.id.dots_container);
                if (dotsContainer != null) {
                    DayCellBinding dayCellBinding = new DayCellBinding(container, bgToday, dayText, dotsContainer);
                    CalendarFragment fragment = this.fragment;
                    DateSelectionListener dateSelectionListener = new DateSelectionListener(fragment);
                    return new CalendarFragment.DayContainer(dayCellBinding, dateSelectionListener);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void bind(CellContainer container, DayItem day) {
        CalendarFragment.DayContainer dayContainer = (CalendarFragment.DayContainer) container;
        Checks.checkNotNullParameter(dayContainer, "container");
        Checks.checkNotNullParameter(day, "day");
        Iterable entries = this.days;
        Collection matching = new ArrayList<>();
        Iterator iterator = entries.iterator();
        // Keep the entries recorded on this cell's date
        while (iterator.hasNext()) {
            Object it = iterator.next();
            HistoryEntry entry = (HistoryEntry) it;
            Calendar cal = entry.date;
            CalendarDate componentLocalDate = day.date;
            Checks.checkNotNullParameter(cal, "<this>");
            Checks.checkNotNullParameter(componentLocalDate, "localDate");
            // Calendar months count from 0, hence the +1 before comparing with CalendarDate.
            if (cal.get(Calendar.YEAR) == componentLocalDate.year && cal.get(Calendar.MONTH) + 1 == componentLocalDate.month && cal.get(Calendar.DAY_OF_MONTH) == componentLocalDate.dayOfMonth) {
                matching.add(it);
            }
        }
        List<HistoryEntry> historyListForDay = (List<HistoryEntry>) matching;
        // Only cells with owner 2 are shown; the rest are hidden with View.GONE.
        dayContainer.root.setVisibility(day.owner == 2 ? 0 : 8);
        dayContainer.dayText.setText(String.valueOf(day.date.dayOfMonth));
        dayContainer.todayBackground.setVisibility(!ViewHelpers.isToday(day) ? 8 : 0);
        TextView dayTextView = dayContainer.dayText;
        int color;
        // Today wins over Sunday: a Sunday that is today gets the primary color.
        if (ViewHelpers.isToday(day)) {
            color = ContextColors.getColor(dayContainer.dayText.getContext(), R.color.colorPrimary);
        } else if (day.date.getWeekday() == Weekday.SUNDAY) {
            // A fixed ARGB color for Sundays that does not come from resources.
            color = -110013;
        } else {
            color = ContextColors.getColor(dayContainer.dayText.getContext(), R.color.text_color);
        }
        dayTextView.setTextColor(color);
        TextView dayTextView2 = dayContainer.dayText;
        Typeface typeface;
        if (ViewHelpers.isToday(day)) {
            typeface = Typeface.DEFAULT_BOLD;
        } else {
            typeface = Typeface.DEFAULT;
        }
        dayTextView2.setTypeface(typeface);
        // An empty list shows no dots.
        dayContainer.dotsContainer.setHistoryList(historyListForDay);
        if (historyListForDay.isEmpty()) {
            // Days without entries get no click listener, so a reused cell drops the one from its
            // last binding.
            dayContainer.root.setOnClickListener(null);
        } else {
            dayContainer.root.setOnClickListener(new DayClickListener(dayContainer, day));
        }
    }
}
