// Stand-in for Material's Chip internals (Material keeps these fields and types private).
package checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import app.chip.ChipCheckedListener;

/**
 * Material's Chip with its two checked-change listeners in reach (Material keeps them private):
 * the group's internal one and the chip's own, both called by {@link ChipCheckedListener}.
 */
public class Chip extends com.google.android.material.chip.Chip {
    public CheckableItem.Holder<Chip> onCheckedChangeListenerInternal;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new ChipCheckedListener(this));
    }

    /**
     * Only stores the listener, unlike CompoundButton, which calls it on each checked change.
     */
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
