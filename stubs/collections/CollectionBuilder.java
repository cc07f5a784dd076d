// Stand-in for Kotlin's list builder (internal in the standard library).
package collections;

import java.util.ArrayList;

/**
 * A growable list that filters collect into (Kotlin's own list builder is internal).
 */
public final class CollectionBuilder<E> extends ArrayList<E> {
}
