/*
 * createSet returns an ArraySet for a capacity of 256 and a HashSet for 257. Adding "a" twice
 * shows the small set still keeps set semantics.
 */
package app.util;

import static org.junit.Assert.*;

import java.util.Set;
import org.junit.Test;

public class SetFactoryTest {
    @Test
    public void smallSetsAreArrayBackedLargerOnesHashed() {
        Set<String> small = SetFactory.createSet(256);
        small.add("a");
        small.add("a");
        assertEquals(1, small.size());
        assertTrue(small instanceof androidx.collection.ArraySet);
        assertTrue(SetFactory.createSet(257) instanceof java.util.HashSet);
    }
}
