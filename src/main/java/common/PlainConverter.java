package common;

/**
 * Converter without a mode.
 */
public final class PlainConverter {
}
