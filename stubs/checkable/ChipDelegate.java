// Stand-in for Material's Chip internals (Material keeps these fields and types private).
package checkable;

/**
 * The internal listener a chip group gives each of its chips; it leads to the group's state.
 */
public final class ChipDelegate implements CheckableItem.Holder<Chip> {
    public final ChipStateManager manager;

    public ChipDelegate(ChipStateManager manager) {
        this.manager = manager;
    }
}
