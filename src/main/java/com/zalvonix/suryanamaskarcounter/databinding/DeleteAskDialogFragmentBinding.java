/*
 * Abstract base for the delete confirmation layout. inflate goes through DataBindingUtil, which
 * creates the concrete subclass for the layout, so callers never get this abstract type itself.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * Data binding of delete_ask_dialog_fragment: the No and Yes buttons.
 */
public abstract class DeleteAskDialogFragmentBinding extends ViewDataBinding {
    public final TextView non;

    public final TextView yes;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    protected DeleteAskDialogFragmentBinding(Object bindingComponent, View root, int localFieldCount, TextView non, TextView yes) {
        super(bindingComponent, root, localFieldCount);
        this.non = non;
        this.yes = yes;
    }

    /**
     * The return type is inferred from the generic DataBindingUtil.inflate call, so the result is
     * cast to this type.
     */
    public static DeleteAskDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.delete_ask_dialog_fragment, root, attachToRoot);
    }
}
