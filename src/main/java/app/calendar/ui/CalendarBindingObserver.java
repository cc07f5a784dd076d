package app.calendar.ui;

import androidx.appcompat.widget.o_2;
import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.calendar.CalendarViewModel;
import com.zalvonix.suryanamaskarcounter.home.HomeFragment;
import com.kizitonwose.calendarview.CalendarView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import collections.ArrayHelpers;
import collections.EmptyItems;

import common.Checks;
import common.FragmentCalendarBinding;

import databinding.HomeBinding;

import monthheader.MonthHeaderBinder;

import ranges.IndexRange;

import app.history.HistoryEntry;

import time.MonthOfYear;
import time.Weekday;

import timefields.WeekRules;

/**
 * Observer shared by the calendar and home screens; {@code type} selects which update is handled.
 */
public final class CalendarBindingObserver implements Observer {
    public final int type;
    public final Object target;

    public CalendarBindingObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Type 0 expects a CalendarFragment target and a history list; any other type expects a
        // HomeBinding target and a date string.
        switch (this.type) {
            case 0:
                CalendarFragment fragment = (CalendarFragment) this.target;
                List<HistoryEntry> days = (List<HistoryEntry>) value;
                int tag = CalendarFragment.tag;
                Checks.checkNotNullParameter(fragment, "this$0");
                FragmentCalendarBinding fragmentBinding = fragment.binding;
                if (fragmentBinding == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                CalendarView calendarView = (CalendarView) fragmentBinding.calendar;
                // Setup runs only while the calendar has no adapter, so later history updates do
                // not reset the range or scroll position.
                if (calendarView.getAdapter() == null) {
                    Locale locale = Locale.getDefault();
                    Weekday first = WeekRules.of(locale).firstDayOfWeek;
                    Weekday[] values = Weekday.values();
                    // Rotate the week so that it starts on the locale's first day
                    if (first != Weekday.MONDAY) {
                        Object sharedRange = IndexRange.SHARED;
                        int ordinal = first.ordinal();
                        Checks.checkNotNullParameter(values, "<this>");
                        // The last index of the week array, used to slice from the first day to
                        // the end.
                        int last = new IndexRange(0, values.length - 1).last;
                        Weekday[] fromFirst = ArrayHelpers.slice(values, new IndexRange(ordinal, last));
                        Weekday[] beforeFirst = ArrayHelpers.slice(values, o_2.A(0, first.ordinal()));
                        int length = fromFirst.length;
                        int length2 = beforeFirst.length;
                        Object[] copyOf = Arrays.copyOf(fromFirst, length + length2);
                        System.arraycopy(beforeFirst, 0, copyOf, length, length2);
                        Checks.checkNotNullExpressionValue(copyOf, "result");
                        values = (Weekday[]) copyOf;
                    }
                    MonthOfYear currentMonth = MonthOfYear.now();
                    FragmentCalendarBinding fragmentBinding2 = fragment.binding;
                    if (fragmentBinding2 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((CalendarView) fragmentBinding2.calendar).q0(currentMonth.minusMonths(10L), currentMonth.plusMonths(10L), ArrayHelpers.toList(values));
                    FragmentCalendarBinding fragmentBinding3 = fragment.binding;
                    if (fragmentBinding3 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((CalendarView) fragmentBinding3.calendar).p0(currentMonth);
                    FragmentCalendarBinding fragmentBinding4 = fragment.binding;
                    if (fragmentBinding4 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((CalendarView) fragmentBinding4.calendar).setMonthScrollListener(new TodayVisibilityListener(fragment, currentMonth));
                }
                // The history is read from the view model rather than from the observed value; a
                // null value becomes an empty list, so each day cell gets no dots.
                List<HistoryEntry> history = ((CalendarViewModel) fragment.viewModel.getValue()).history.getValue();
                if (history == null) {
                    history = EmptyItems.INSTANCE;
                }
                FragmentCalendarBinding fragmentBinding5 = fragment.binding;
                if (fragmentBinding5 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((CalendarView) fragmentBinding5.calendar).setDayBinder(new DayBinder(fragment, history));
                FragmentCalendarBinding fragmentBinding6 = fragment.binding;
                if (fragmentBinding6 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                ((CalendarView) fragmentBinding6.calendar).getDayHeight();
                FragmentCalendarBinding fragmentBinding7 = fragment.binding;
                if (fragmentBinding7 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                CalendarView calendarView2 = (CalendarView) fragmentBinding7.calendar;
                Checks.checkNotNullExpressionValue(calendarView2, "binding.calendar");
                // The listener removes itself after its first layout callback, but one is added on
                // every update.
                calendarView2.addOnLayoutChangeListener(new ProgressHideListener(fragment));
                FragmentCalendarBinding fragmentBinding8 = fragment.binding;
                if (fragmentBinding8 == null) {
                    Checks.throwUninitializedProperty("binding");
                    throw null;
                }
                // The header and footer binders are set only once, when no header binder is
                // present yet.
                if (((CalendarView) fragmentBinding8.calendar).getMonthHeaderBinder() == null) {
                    FragmentCalendarBinding fragmentBinding9 = fragment.binding;
                    if (fragmentBinding9 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((CalendarView) fragmentBinding9.calendar).setMonthHeaderBinder(new MonthHeaderBinder());
                    FragmentCalendarBinding fragmentBinding10 = fragment.binding;
                    if (fragmentBinding10 == null) {
                        Checks.throwUninitializedProperty("binding");
                        throw null;
                    }
                    ((CalendarView) fragmentBinding10.calendar).setMonthFooterBinder(new TypeResources());
                    return;
                }
                return;
            default:
                HomeBinding binding = (HomeBinding) this.target;
                String dateString = (String) value;
                int homeTag = HomeFragment.tag;
                Checks.checkNotNullParameter(binding, "$binding");
                // Text is replaced only when it differs, which avoids needless relayouts.
                if (!Checks.areEqual(binding.dateText.getText().toString(), dateString)) {
                    binding.dateText.setText(dateString);
                    return;
                }
                return;
        }
    }
}
