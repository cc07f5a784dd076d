package collections;

import java.util.ArrayList;

/**
 * A growable list that filters collect into (Kotlin's own list builder is internal).
 */
public final class CollectionBuilder<E> extends ArrayList<E> {
}
