/*
 * Reacts to LiveData changes for two screens, and the int type fixed at construction decides how
 * the target and the value are read. For type 0 the target is the calendar fragment. On the first
 * change, while the CalendarView has no adapter, it sets up the month range, the first weekday,
 * the initial scroll and a month scroll listener. On every change it installs a fresh DayBinder
 * over the view model's current history and a one-shot layout listener that hides the progress
 * bar, and it sets the header and footer binders once. Any other type treats the target as the
 * home binding and the value as interval text to copy into its edit field.
 */
package app.calendar.ui;

import kotlin.ranges.RangesKt;
import androidx.lifecycle.Observer;

import com.kizitonwose.calendar.view.CalendarView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.zalvonix.suryanamaskarcounter.databinding.FragmentCalendarBinding;

import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;

import monthheader.MonthHeaderBinder;

import kotlin.ranges.IntRange;

import app.history.HistoryEntry;

import java.time.YearMonth;
import java.time.DayOfWeek;

import java.time.temporal.WeekFields;

/**
 * Observer shared by the calendar and home screens; {@code type} selects which update is handled.
 */
public final class CalendarBindingObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for the calendar fragment, anything else for the home
     * binding. It must match the runtime class of target or the casts throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public CalendarBindingObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                CalendarFragment fragment = (CalendarFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentCalendarBinding fragmentBinding = fragment.binding;
                // throwUninitializedPropertyAccessException always throws, so the following throw
                // null is never reached and only ends the branch for the compiler; every later
                // binding check works the same way.
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CalendarView calendarView = fragmentBinding.calendar;
                // A missing adapter marks the first call, so setup, the initial scroll and the
                // scroll listener run once, while later history changes only rebind the days
                // below.
                if (calendarView.getAdapter() == null) {
                    Locale locale = Locale.getDefault();
                    DayOfWeek first = WeekFields.of(locale).getFirstDayOfWeek();
                    DayOfWeek[] values = DayOfWeek.values();
                    // Rotate the week so that it starts on the locale's first day
                    if (first != DayOfWeek.MONDAY) {
                        // Example with a week that starts on Sunday: ordinal is 6, fromFirst is
                        // [SUNDAY], beforeFirst is MONDAY through SATURDAY, and the joined array
                        // is SUNDAY, MONDAY, ..., SATURDAY. Monday-first locales skip this because
                        // values() already starts on MONDAY.
                        int ordinal = first.ordinal();
                        Intrinsics.checkNotNullParameter(values, "<this>");
                        // last is always values.length - 1, which is 6, so the first slice runs
                        // from the first day to the end of the week.
                        int last = new IntRange(0, values.length - 1).getLast();
                        DayOfWeek[] fromFirst = ArraysKt.sliceArray(values, new IntRange(ordinal, last));
                        DayOfWeek[] beforeFirst = ArraysKt.sliceArray(values, RangesKt.until(0, first.ordinal()));
                        int length = fromFirst.length;
                        int length2 = beforeFirst.length;
                        DayOfWeek[] copyOf = Arrays.copyOf(fromFirst, length + length2);
                        System.arraycopy(beforeFirst, 0, copyOf, length, length2);
                        Intrinsics.checkNotNullExpressionValue(copyOf, "result");
                        values = copyOf;
                    }
                    // Captured once and shared by setup, the initial scroll and the visibility
                    // listener, so the listener compares against the month current at setup, not
                    // at scroll time.
                    YearMonth currentMonth = YearMonth.now();
                    FragmentCalendarBinding fragmentBinding2 = fragment.binding;
                    if (fragmentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only values[0] is passed, and it equals the locale's first day. The range
                    // spans ten months on either side of the current month, 21 months in all.
                    fragmentBinding2.calendar.setup(currentMonth.minusMonths(10L), currentMonth.plusMonths(10L), values[0]);
                    FragmentCalendarBinding fragmentBinding3 = fragment.binding;
                    if (fragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding3.calendar.scrollToMonth(currentMonth);
                    FragmentCalendarBinding fragmentBinding4 = fragment.binding;
                    if (fragmentBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding4.calendar.setMonthScrollListener(new TodayVisibilityListener(fragment, currentMonth));
                }
                // Reads the view model's history directly instead of the observed value, so the
                // binder gets the latest list. A null value becomes an empty list, which leaves
                // every day without dots or a click listener.
                List<HistoryEntry> history = fragment.getViewModel().getHistory().getValue();
                if (history == null) {
                    history = CollectionsKt.emptyList();
                }
                FragmentCalendarBinding fragmentBinding5 = fragment.binding;
                if (fragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Replacing the day binder on every change makes the calendar rebind its cells
                // with the new history snapshot.
                fragmentBinding5.calendar.setDayBinder(new DayBinder(fragment, history));
                FragmentCalendarBinding fragmentBinding6 = fragment.binding;
                if (fragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentBinding6.calendar.getDaySize();
                FragmentCalendarBinding fragmentBinding7 = fragment.binding;
                if (fragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CalendarView calendarView2 = fragmentBinding7.calendar;
                Intrinsics.checkNotNullExpressionValue(calendarView2, "binding.calendar");
                // A new listener is added on each change, and each one removes itself on its first
                // layout callback, so the progress bar is hidden after the next layout.
                calendarView2.addOnLayoutChangeListener(new ProgressHideListener(fragment));
                FragmentCalendarBinding fragmentBinding8 = fragment.binding;
                if (fragmentBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null header binder means header and footer have not been set yet, so both are
                // installed once and kept on later changes.
                if (fragmentBinding8.calendar.getMonthHeaderBinder() == null) {
                    FragmentCalendarBinding fragmentBinding9 = fragment.binding;
                    if (fragmentBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentBinding9.calendar.setMonthHeaderBinder(new MonthHeaderBinder());
                    FragmentCalendarBinding fragmentBinding10 = fragment.binding;
                    if (fragmentBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The footer binder is a TypeResources, whose bind only checks its argument,
                    // so footers keep their inflated content.
                    fragmentBinding10.calendar.setMonthFooterBinder(new TypeResources());
                    return;
                }
                return;
            default:
                HomeBinding binding = (HomeBinding) this.target;
                String intervalText = (String) value;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                // Writes only when the text differs: setText on an EditText notifies text watchers
                // and resets the cursor even for identical text, so skipping it leaves ongoing
                // typing undisturbed.
                if (!Intrinsics.areEqual(binding.sequenceIntervalEdit.getText().toString(), intervalText)) {
                    binding.sequenceIntervalEdit.setText(intervalText);
                    return;
                }
                return;
        }
    }
}
