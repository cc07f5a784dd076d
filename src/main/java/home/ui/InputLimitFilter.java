package home.ui;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets the sequence interval field hold only an empty text or a number of at most two digits.
 */
public final class InputLimitFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit. For example, typing 5 after 12 gives 125,
        // which is rejected.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit. An empty string drops the typed input.
        return result.length() <= 2 && result.chars().allMatch(Character::isDigit) ? null : "";
    }
}
