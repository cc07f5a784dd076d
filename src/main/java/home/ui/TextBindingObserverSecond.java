/*
 * Each observed string is written to countEdit only when it differs from the text already shown.
 */
package home.ui;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same as TextBindingObserver, but for countEdit.
 */
public final class TextBindingObserverSecond implements Observer {

    public final HomeBinding binding;

    public TextBindingObserverSecond(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(final Object value) {
        final HomeBinding homeBinding = this.binding;
        final String text = (String) value;
        Intrinsics.checkNotNullParameter(homeBinding, "$binding");
        // Skipping equal text keeps setText from firing the field's text watchers for a value the
        // field already holds.
        if (!Intrinsics.areEqual(homeBinding.countEdit.getText().toString(), text)) {
            homeBinding.countEdit.setText(text);
        }
    }
}
