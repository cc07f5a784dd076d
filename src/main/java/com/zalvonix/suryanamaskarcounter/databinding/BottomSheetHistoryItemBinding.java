/*
 * Bundles the views of one history row, passed in already found. The class has no inflate or bind
 * method, so whoever builds it must look the views up and supply them.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetHistoryItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView counts;
    public final ImageView delete;
    public final View divider;
    public final View tagColor;
    public final TextView time;
    public final TextView typeText;

    /**
     * Each argument is stored exactly as given, with no null checks.
     */
    public BottomSheetHistoryItemBinding(FrameLayout rootView, TextView counts, ImageView delete, View divider, View tagColor, TextView time, TextView typeText) {
        this.rootView = rootView;
        this.counts = counts;
        this.delete = delete;
        this.divider = divider;
        this.tagColor = tagColor;
        this.time = time;
        this.typeText = typeText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
