package app.util;

import androidx.collection.ArraySet;

import java.util.HashSet;
import java.util.Set;

/**
 * Creates sets sized for the expected number of elements.
 */
public final class SetFactory {
    /**
     * Small sets use an array-backed set, larger ones a HashSet.
     */
    public static Set createSet(int size) {
        // The 256 cutoff decides the backing type; with load factor 1 the HashSet is presized to
        // the requested capacity.
        if (size <= 256) {
            return new ArraySet(size);
        } else {
            return new HashSet(size, 1);
        }
    }
}
