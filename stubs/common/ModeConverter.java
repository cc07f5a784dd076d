// Stand-in for a library internal that TypeResources (a merged class of library lambdas) uses; that library is not served.
package common;

/**
 * Converter keeping the mode it was made with.
 */
public final class ModeConverter {
    public final int mode;

    public ModeConverter(int mode) {
        this.mode = mode;
    }
}
