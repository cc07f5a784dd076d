/*
 * Supplies the calendar view with month headers: create wraps each header view's binding in a
 * CalendarFragment.MonthViewHolder, and bind writes the month's YearMonth, run through that
 * holder's formatter, into its month text.
 */
package monthheader;

import android.view.View;

import app.calendar.ui.CalendarFragment;

import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder;
import com.zalvonix.suryanamaskarcounter.databinding.MonthHeaderBinding;

/**
 * Binds each month's header to the month's name.
 */
public final class MonthHeaderBinder implements MonthHeaderFooterBinder<CalendarFragment.MonthViewHolder> {
    @Override
    public CalendarFragment.MonthViewHolder create(View view) {
        return new CalendarFragment.MonthViewHolder(MonthHeaderBinding.bind(view));
    }

    @Override
    public void bind(CalendarFragment.MonthViewHolder container, CalendarMonth month) {
        // How the month name reads depends only on the holder's formatter.
        container.getMonthText().setText(container.getFormatter().format(month.getYearMonth()));
    }
}
