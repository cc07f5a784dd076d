/*
 * Keeps breathEdit in step with an observed string: each onChanged compares the field's current
 * text with the new value and calls setText only when they differ.
 */
package home.ui;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pushes each observed string into breathEdit.
 */
public final class TextBindingObserver implements Observer {

    public final HomeBinding binding;

    public TextBindingObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(final Object value) {
        final HomeBinding homeBinding = this.binding;
        // The observed value must be a String or null; anything else makes the cast throw.
        final String text = (String) value;
        Intrinsics.checkNotNullParameter(homeBinding, "$binding");
        // Skip identical text so the watcher does not loop
        if (!Intrinsics.areEqual(homeBinding.breathEdit.getText().toString(), text)) {
            homeBinding.breathEdit.setText(text);
        }
    }
}
