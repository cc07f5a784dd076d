/*
 * bind casts the root to LinearLayout and finds the back image and the recycler view by id.
 * inflate passes attachToParent straight to the inflater.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * View binding of layout display.
 */
public final class DisplayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final RecyclerView recyclerView;

    public DisplayBinding(LinearLayout rootView, ImageView back, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater returns the parent rather than the display
        // root. bind would then cast the parent and search its ids, whereas the other bindings
        // avoid this by adding the child by hand.
        return bind(inflater.inflate(R.layout.display, parent, attachToParent));
    }

    public static DisplayBinding bind(View view) {
        return new DisplayBinding((LinearLayout) view, view.findViewById(R.id.back), view.findViewById(R.id.recycler_view));
    }
}
