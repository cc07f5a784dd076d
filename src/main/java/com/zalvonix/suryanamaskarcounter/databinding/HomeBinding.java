/*
 * Looks up the home layout's inputs and start control by id from a LinearLayout root. inflate
 * always adds the view by hand, so it can bind the layout's own root.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

/** View binding of layout {@code home}. */
public final class HomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View type;
    public final TextView speedLabel;
    public final EditText breathEdit;
    public final EditText countEdit;
    public final EditText sequenceIntervalEdit;
    public final View start;

    /**
     * Each lookup yields null if its id is absent. type and start are typed as plain View, so any
     * view class fits those ids.
     */
    private HomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        type = rootView.findViewById(R.id.type);
        speedLabel = rootView.findViewById(R.id.speed_label);
        breathEdit = rootView.findViewById(R.id.breath_edit);
        countEdit = rootView.findViewById(R.id.count_edit);
        sequenceIntervalEdit = rootView.findViewById(R.id.sequence_interval_edit);
        start = rootView.findViewById(R.id.start);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added, so the view passed to bind is the home
        // root that it casts to LinearLayout. When attaching, parent must not be null.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View view) {
        return new HomeBinding((LinearLayout) view);
    }
}
