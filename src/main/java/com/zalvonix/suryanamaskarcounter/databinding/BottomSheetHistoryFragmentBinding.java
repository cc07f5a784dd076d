/*
 * Holds the history bottom sheet's views, each looked up once by id from a ConstraintLayout root
 * when the binding is created.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

public final class BottomSheetHistoryFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout coordinator;
    public final View afterButton;
    public final View beforeButton;
    public final View closeButton;
    public final RecyclerView historyList;
    public final TextView monthText;

    private BottomSheetHistoryFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // coordinator and rootView point to the same layout, so code using either one touches the
        // same view.
        this.coordinator = rootView;
        // findViewById returns null for an id missing from the layout, so these fields can be null
        // if the layout changes.
        this.afterButton = rootView.findViewById(R.id.after_button);
        this.beforeButton = rootView.findViewById(R.id.before_button);
        this.closeButton = rootView.findViewById(R.id.close_button);
        this.historyList = rootView.findViewById(R.id.history_list);
        this.monthText = rootView.findViewById(R.id.month_text);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetHistoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so root is the sheet layout itself and
        // not the parent, which the ConstraintLayout cast below relies on. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_history_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetHistoryFragmentBinding((ConstraintLayout) root);
    }
}
