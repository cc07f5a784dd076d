// Stand-in for a Play services basement internal (its bundle equality helper is obfuscated).
package bundles;

import android.os.Bundle;

import java.util.Objects;

/** Bundle does not override equals: bundles are equal with the same keys and equal values, nested bundles alike. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static boolean bundlesEqual(Bundle first, Bundle second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (!first.keySet().equals(second.keySet())) {
            return false;
        }
        for (String key : first.keySet()) {
            Object a = first.get(key);
            Object b = second.get(key);
            if (a instanceof Bundle && b instanceof Bundle ? !bundlesEqual((Bundle) a, (Bundle) b) : !Objects.deepEquals(a, b)) {
                return false;
            }
        }
        return true;
    }
}
