package app.calendar.ui;

import androidx.activity.r_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import calendarmodel.MonthItem;

import common.Checks;
import common.FragmentCalendarBinding;

import functions.UnaryFunction;

import lambdas.BaseLambda;

import lang.NoValue;

import time.MonthOfYear;

/**
 * Hides the today button while the shown month is at or next to the current month.
 */
public final class TodayVisibilityListener extends BaseLambda implements UnaryFunction {
    public final CalendarFragment fragment;
    public final MonthOfYear todayMonth;

    public TodayVisibilityListener(CalendarFragment fragment, MonthOfYear todayMonth) {
        super(1);
        this.fragment = fragment;
        this.todayMonth = todayMonth;
    }

    @Override
    public final Object invoke(Object obj) {
        MonthItem calendarMonth = (MonthItem) obj;
        Checks.checkNotNullParameter(calendarMonth, "it");
        MonthOfYear month = calendarMonth.yearMonth;
        FragmentCalendarBinding binding = this.fragment.binding;
        if (binding == null) {
            Checks.throwUninitializedProperty("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) binding.todayButton;
        Checks.checkNotNullExpressionValue(constraintLayout, "binding.todayButton");
        // The button hides for the current month and the month before it; r_2.j is another month
        // it is also hidden for.
        boolean z = Checks.areEqual(month, this.todayMonth) || Checks.areEqual(month, r_2.j(this.todayMonth)) || Checks.areEqual(month, this.todayMonth.minusMonths(1L));
        // 8 is View.GONE and 0 is View.VISIBLE.
        constraintLayout.setVisibility(z ? 8 : 0);
        return NoValue.INSTANCE;
    }
}
