/*
 * Finds the dialog's title, list and cancel view by id under a root of any view type. inflate
 * inflates detached and adds the view by hand, so the view it binds is the dialog layout and not
 * the parent.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * View binding of selection_dialog_fragment: title, list of types and cancel button.
 */
public final class SelectionDialogFragmentBinding implements ViewBinding {
    private final View rootView;

    public final TextView tvTitle;

    public final RecyclerView recyclerView;

    public final View cancelButton;

    private SelectionDialogFragmentBinding(View rootView, TextView tvTitle, RecyclerView recyclerView, View cancelButton) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SelectionDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.selection_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectionDialogFragmentBinding bind(View rootView) {
        // An id missing from the layout leaves its field null. Because the root is kept as a plain
        // View, no cast can fail here, unlike the LinearLayout bindings.
        return new SelectionDialogFragmentBinding(rootView, rootView.findViewById(R.id.tv_title),
                rootView.findViewById(R.id.recycler_view), rootView.findViewById(R.id.cancel_button));
    }
}
