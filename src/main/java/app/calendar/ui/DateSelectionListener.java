/*
 * Converts a tapped calendar date into epoch milliseconds and navigates to the bottom sheet
 * destination with them in the argument bundle under selectedDateMillis. DayBinder.create hands
 * one to each day cell's holder, and DayClickListener invokes it.
 */
package app.calendar.ui;

import android.os.Bundle;

import com.zalvonix.suryanamaskarcounter.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.os.BundleKt;

import java.time.LocalDate;

/**
 * Opens the bottom sheet for the tapped date.
 */
public final class DateSelectionListener extends Lambda implements Function1 {
    public final CalendarFragment fragment;

    public DateSelectionListener(CalendarFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalDate localDate = (LocalDate) obj;
        Intrinsics.checkNotNullParameter(localDate, "localDate");
        // Starts from the current instant and replaces only year, month and day, so the hour,
        // minute, second and millisecond of now remain in the result, in the default time zone.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.YEAR, localDate.getYear());
        // Calendar months are zero-based: a LocalDate month value of 3 is stored as 2.
        selectedCalendar.set(Calendar.MONTH, localDate.getMonthValue() - 1);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, localDate.getDayOfMonth());
        long selectedDateMillis = selectedCalendar.getTimeInMillis();
        Pair[] pairs = new Pair[1];
        pairs[0] = new Pair("selectedDateMillis", Long.valueOf(selectedDateMillis));
        Bundle bundle = BundleKt.bundleOf(pairs);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.main_to_bottom_sheet, bundle);
        return Unit.INSTANCE;
    }
}
