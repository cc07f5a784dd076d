package home.ui;

import androidx.lifecycle.v_2;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import databinding.HomeBinding;

import r3.mg;

/**
 * Same as TextBindingObserver, but for secondInput.
 */
public final class TextBindingObserverSecond implements v_2 {

    public final HomeBinding binding;

    public TextBindingObserverSecond(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void a(final Object o) {
        final HomeBinding homeBinding = this.binding;
        final String s = (String) o;
        final int count = HomeFragment.initialCount;
        mg.i(homeBinding, "$binding");
        // Equal text is skipped, since setText would retrigger the field's watcher and reset the
        // cursor.
        if (!mg.a(homeBinding.secondInput.getText().toString(), s)) {
            homeBinding.secondInput.setText((CharSequence) s);
        }
    }
}
