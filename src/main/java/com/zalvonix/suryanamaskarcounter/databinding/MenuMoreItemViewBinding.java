package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding of menu_more_item_view, a one-line row; only its root is bound.
 */
public abstract class MenuMoreItemViewBinding extends ViewDataBinding {
    /**
     * No child views are exposed. The constructor only forwards to ViewDataBinding.
     */
    protected MenuMoreItemViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
