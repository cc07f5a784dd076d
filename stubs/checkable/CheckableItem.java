// Stand-in for Material's Chip internals (Material keeps these fields and types private).
package checkable;

/**
 * A checkable view of a group (Material's MaterialCheckable).
 */
public interface CheckableItem {

    /**
     * The group's internal listener that a checkable item holds.
     */
    interface Holder<T> {
    }
}
