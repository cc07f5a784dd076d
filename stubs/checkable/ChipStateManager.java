// Stand-in for Material's Chip internals (Material keeps these fields and types private).
package checkable;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A chip group's selection (Material's CheckableGroup): the checked chips, single selection and
 * required selection ({@code selectionRequired}), and a callback when the selection changed.
 */
public final class ChipStateManager {
    public boolean selectionRequired;
    public boolean singleSelection;
    public Runnable onChanged;
    private final Set<Chip> checked = new LinkedHashSet<>();

    public void add(Chip chip) {
        if (chip.isChecked()) {
            select(chip);
        }
        chip.onCheckedChangeListenerInternal = new ChipDelegate(this);
    }

    public boolean select(Chip chip) {
        if (checked.contains(chip)) {
            return false;
        }
        if (singleSelection && !checked.isEmpty()) {
            deselect(checked.iterator().next(), false);
        }
        boolean changed = checked.add(chip);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return changed;
    }

    public boolean deselect(Chip chip, boolean required) {
        if (!checked.contains(chip)) {
            return false;
        }
        // The last checked chip of a group that requires a selection stays checked.
        if (required && checked.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        boolean changed = checked.remove(chip);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return changed;
    }

    public void onCheckedStateChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
