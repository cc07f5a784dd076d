package home.ui;

import androidx.lifecycle.v_2;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import databinding.HomeBinding;

import r3.mg;

/**
 * Pushes each observed string into firstInput.
 */
public final class TextBindingObserver implements v_2 {

    public final HomeBinding binding;

    public TextBindingObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void a(final Object o) {
        final HomeBinding homeBinding = this.binding;
        final String s = (String) o;
        final int count = HomeFragment.initialCount;
        mg.i(homeBinding, "$binding");
        // Skip identical text so the watcher does not loop
        if (!mg.a(homeBinding.firstInput.getText().toString(), s)) {
            homeBinding.firstInput.setText((CharSequence) s);
        }
    }
}
