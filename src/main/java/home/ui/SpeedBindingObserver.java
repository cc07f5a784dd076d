/*
 * Shows the observed SpeedLevel in speedLabel: A, B and NORMAL each set their own string resource,
 * and a null value leaves the label unchanged.
 */
package home.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.R;

import com.zalvonix.suryanamaskarcounter.databinding.HomeBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedBindingObserver implements Observer {

    public final HomeBinding binding;

    public SpeedBindingObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void onChanged(Object value) {
        HomeBinding homeBinding = this.binding;
        // The cast throws ClassCastException if the observed value is not a SpeedLevel.
        SpeedLevel speedLevel = (SpeedLevel) value;
        // binding is set once in the constructor; this check throws if the constructor was given
        // null.
        Intrinsics.checkNotNullParameter(homeBinding, "$binding");
        if (speedLevel != null) {
            TextView textView = homeBinding.speedLabel;
            switch (speedLevel) {
                case A -> textView.setText(R.string.a);
                case B -> textView.setText(R.string.b);
                case NORMAL -> textView.setText(R.string.normal);
                // Any other constant throws NoWhenBranchMatchedException, so a new SpeedLevel needs a case here.
                default -> throw new NoWhenBranchMatchedException();
            }
        }
    }

}
