/*
 * Wraps only a ConstraintLayout header root; it exposes no child views and no factory.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public HeaderBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
