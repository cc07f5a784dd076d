/*
 * Click handler that scrolls the fragment's calendar to the current month.
 */
package app.calendar.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.zalvonix.suryanamaskarcounter.databinding.FragmentCalendarBinding;

import java.time.YearMonth;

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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentCalendarBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Read at click time rather than captured at setup, so once the device clock moves into a
        // new month the calendar scrolls to that month, not the one used for setup.
        YearMonth today = YearMonth.now();
        binding.calendar.scrollToMonth(today);
    }
}
