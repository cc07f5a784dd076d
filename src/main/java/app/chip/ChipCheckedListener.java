/*
 * Bridges a chip's checked-state changes to its selection manager and then to any user listener.
 * When the chip's internal holder is set, it records the select or deselect in the manager. The
 * user-facing onCheckedChangeListener runs afterwards in every case, so it sees the manager
 * already updated.
 */
package app.chip;

import android.widget.CompoundButton;

import checkable.Chip;

import checkable.CheckableItem;
import checkable.ChipDelegate;
import checkable.ChipStateManager;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        CheckableItem.Holder<Chip> holder = chip.onCheckedChangeListenerInternal;
        if (holder != null) {
            // The cast assumes any internal holder set on a chip is a ChipDelegate; any other
            // Holder implementation throws ClassCastException here.
            ChipDelegate delegate = (ChipDelegate) holder;
            // onCheckedStateChanged runs only when select or deselect reports that the state actually
            // changed.
            if (isChecked) {
                if (delegate.manager.select(chip)) {
                    delegate.manager.onCheckedStateChanged();
                }
            } else {
                ChipStateManager manager = delegate.manager;
                if (manager.deselect(chip, manager.selectionRequired)) {
                    delegate.manager.onCheckedStateChanged();
                }
            }

        }

        CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;

        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
    }

}
