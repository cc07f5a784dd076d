/*
 * Concrete binding for the delete confirmation layout. The constructor collects the layout's
 * tagged views into an array, hands both buttons to the base class, and schedules one first bind.
 * mDirtyFlags records whether that bind is still pending.
 */
package com.zalvonix.suryanamaskarcounter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zalvonix.suryanamaskarcounter.R;

/**
 * The layout binds no variables, so there is nothing to execute beyond clearing the dirty flag.
 */
public class DeleteAskDialogFragmentBindingImpl extends DeleteAskDialogFragmentBinding {
    /**
     * Maps each view id to a slot in the bindings array. Slot 0 holds the root, so the two buttons
     * take slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.non, 1);
        sViewsWithIds.put(R.id.yes, 2);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first bind
     * runs.
     */
    private long mDirtyFlags = -1;

    public DeleteAskDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root, then the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DeleteAskDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from its view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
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
