/*
 * Saves the watched text as the breath count setting. afterTextChanged passes the text, or null
 * for a null Editable, to PrefsStore.setBreathCount; the other callbacks are empty.
 */
package home.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import app.settings.PrefsStore;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {

    public final HomeFragment fragment;

    public SearchTextWatcher(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        HomeFragment homeFragment = this.fragment;
        // Throws NullPointerException when the fragment has no view model; the returned value is
        // discarded.
        Objects.requireNonNull(homeFragment.getViewModel());
        PrefsStore.INSTANCE.setBreathCount((editable != null) ? editable.toString() : null);
    }
}
