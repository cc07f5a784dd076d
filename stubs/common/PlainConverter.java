// Stand-in for a library internal that TypeResources (a merged class of library lambdas) uses; that library is not served.
package common;

/**
 * Converter without a mode.
 */
public final class PlainConverter {
}
