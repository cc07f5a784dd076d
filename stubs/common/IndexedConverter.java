// Stand-in for a library internal that TypeResources (a merged class of library lambdas) uses; that library is not served.
package common;

/**
 * Converter keeping the index it was made with.
 */
public final class IndexedConverter {
    public final int index;

    public IndexedConverter(int index) {
        this.index = index;
    }
}
