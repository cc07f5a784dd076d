/*
 * bind takes an already inflated FrameLayout root and finds the calendar view, progress bar and
 * today button by id. The class has no inflate method, so the layout is inflated by the caller.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendar.view.CalendarView;
import com.zalvonix.suryanamaskarcounter.R;

public final class FragmentCalendarBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CalendarView calendar;
    public final ProgressBar progressBar;
    public final ConstraintLayout todayButton;

    private FragmentCalendarBinding(FrameLayout rootView, CalendarView calendar, ProgressBar progressBar, ConstraintLayout todayButton) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.progressBar = progressBar;
        this.todayButton = todayButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a FrameLayout throws ClassCastException, and any id missing from the
     * layout leaves its field null.
     */
    public static FragmentCalendarBinding bind(View rootView) {
        return new FragmentCalendarBinding((FrameLayout) rootView, rootView.findViewById(R.id.calendar),
                rootView.findViewById(R.id.progress_bar), rootView.findViewById(R.id.today_button));
    }
}
