package home.ui;

import android.widget.TextView;

import androidx.lifecycle.v_2;

import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import databinding.HomeBinding;

import r3.mg;
import r3.t32;

public final class SpeedBindingObserver implements v_2 {

    public final HomeBinding binding;

    public SpeedBindingObserver(HomeBinding homeBinding) {
        this.binding = homeBinding;
    }

    @Override
    public final void a(Object o) {
        HomeBinding homeBinding = this.binding;
        SpeedLevel speedLevel = (SpeedLevel) o;
        int count = HomeFragment.initialCount;
        mg.i(homeBinding, "$binding");
        // A null value leaves the label as it is.
        if (speedLevel != null) {
            TextView textView = homeBinding.speedLabel;
            switch (speedLevel) {
                case A -> textView.setText(R.string.a);
                case B -> textView.setText(R.string.b);
                case NORMAL -> textView.setText(R.string.normal);
                // Any other constant throws t32, so a new SpeedLevel needs a case here.
                default -> throw new t32();
            }
        }
    }

}
