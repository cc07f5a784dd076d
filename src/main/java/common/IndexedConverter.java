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
