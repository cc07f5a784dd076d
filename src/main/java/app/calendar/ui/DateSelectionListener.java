package app.calendar.ui;

import android.os.Bundle;

import com.zalvonix.suryanamaskarcounter.R;

import java.util.Calendar;

import common.Checks;

import functions.UnaryFunction;

import lambdas.BaseLambda;

import lang.KeyValue;
import lang.NoValue;

import navigation.NavigationHelpers;

import support.CoreHelpers;

import time.CalendarDate;

/**
 * Opens the bottom sheet for the tapped date.
 */
public final class DateSelectionListener extends BaseLambda implements UnaryFunction {
    public final CalendarFragment fragment;

    public DateSelectionListener(CalendarFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarDate componentLocalDate = (CalendarDate) obj;
        Checks.checkNotNullParameter(componentLocalDate, "localDate");
        // Fields not set here, such as the time of day, keep their current values, so the millis
        // carry the present time on the chosen date.
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.set(Calendar.YEAR, componentLocalDate.year);
        // Calendar months count from 0 while CalendarDate counts from 1; for example March is 3
        // here and 2 in Calendar.
        selectedCalendar.set(Calendar.MONTH, componentLocalDate.month - 1);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, componentLocalDate.dayOfMonth);
        long selectedDateMillis = selectedCalendar.getTimeInMillis();
        KeyValue[] pairs = new KeyValue[1];
        pairs[0] = new KeyValue("selectedDateMillis", Long.valueOf(selectedDateMillis));
        Bundle bundle = CoreHelpers.bundleOf(pairs);
        // The bottom sheet reads the date from the selectedDateMillis key, so that name must match
        // on both sides.
        NavigationHelpers.findNavController(this.fragment).navigate(R.id.main_to_bottom_sheet, bundle);
        return NoValue.INSTANCE;
    }
}
