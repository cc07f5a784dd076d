/*
 * Concrete binding for the one-line menu row. It tracks no observable fields, clears the root's
 * tag, tags the root with this binding, and schedules one first bind.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The layout binds no variables, so there is nothing to execute beyond clearing the dirty flag.
 */
public class MenuMoreItemViewBindingImpl extends MenuMoreItemViewBinding {
    /**
     * -1 sets every bit, so a bind counts as pending until executeBindings resets the flag to 0.
     */
    private long mDirtyFlags = -1;

    public MenuMoreItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the tag the layout put on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
