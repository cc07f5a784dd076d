/*
 * Bundles one calendar day cell's root, today background image, day text and DotsContainerView.
 * All of them are passed in already found, because this class has no inflate or bind method.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.calendar.DotsContainerView;

public final class DayCellBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView bgToday;
    public final TextView dayText;
    public final DotsContainerView dotsContainer;

    public DayCellBinding(ConstraintLayout rootView, ImageView bgToday, TextView dayText, DotsContainerView dotsContainer) {
        this.rootView = rootView;
        this.bgToday = bgToday;
        this.dayText = dayText;
        this.dotsContainer = dotsContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
