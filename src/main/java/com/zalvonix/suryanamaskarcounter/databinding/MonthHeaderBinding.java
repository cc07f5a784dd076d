/*
 * The month header's root is itself the TextView, so month and rootView refer to the same view.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MonthHeaderBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView month;

    private MonthHeaderBinding(TextView rootView) {
        this.rootView = rootView;
        this.month = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static MonthHeaderBinding bind(View rootView) {
        // Throws ClassCastException if the given view is not a TextView.
        return new MonthHeaderBinding((TextView) rootView);
    }
}
