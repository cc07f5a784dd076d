package app.calendar.ui;

import android.view.View;

import com.kizitonwose.calendar.core.ExtensionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kizitonwose.calendar.core.CalendarMonth;

import kotlin.jvm.internal.Intrinsics;
import com.zalvonix.suryanamaskarcounter.databinding.FragmentCalendarBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.time.YearMonth;

/**
 * Hides the today button while the shown month is at or next to the current month.
 */
public final class TodayVisibilityListener extends Lambda implements Function1 {
    public final CalendarFragment fragment;
    public final YearMonth todayMonth;

    public TodayVisibilityListener(CalendarFragment fragment, YearMonth todayMonth) {
        super(1);
        this.fragment = fragment;
        this.todayMonth = todayMonth;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarMonth calendarMonth = (CalendarMonth) obj;
        Intrinsics.checkNotNullParameter(calendarMonth, "it");
        YearMonth month = calendarMonth.getYearMonth();
        FragmentCalendarBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = binding.todayButton;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.todayButton");
        // The button hides for the current month and the month before it; getNextMonth is another month
        // it is also hidden for.
        boolean hidden = Intrinsics.areEqual(month, this.todayMonth) || Intrinsics.areEqual(month, ExtensionsKt.getNextMonth(this.todayMonth)) || Intrinsics.areEqual(month, this.todayMonth.minusMonths(1L));
        constraintLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }
}
