/*
 * Layout-change listener that hides the calendar screen's progress bar. It removes itself before
 * touching the view, so it acts only on the first layout callback, and CalendarBindingObserver
 * adds a fresh one on each history update.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;
import com.zalvonix.suryanamaskarcounter.databinding.FragmentCalendarBinding;

/**
 * Hides the progress bar once the calendar has been laid out.
 */
public final class ProgressHideListener implements View.OnLayoutChangeListener {
    public final CalendarFragment fragment;

    public ProgressHideListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.removeOnLayoutChangeListener(this);
        // A null fragment binding at callback time throws through the uninitialized-binding path
        // instead of hiding anything.
        FragmentCalendarBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        progressBar.setVisibility(View.GONE);
    }
}
