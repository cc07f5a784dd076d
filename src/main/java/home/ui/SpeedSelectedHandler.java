package home.ui;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import java.util.Objects;

import app.settings.PrefsStore;

import r3.mg;

/**
 * Receives the SpeedLevel picked in the selection dialog and stores it through PrefsStore.setType.
 */
public final class SpeedSelectedHandler extends u6.h_2 implements t6.l_2 {
    public SpeedSelectedHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public final Object h(Object obj) {
        // A value that is not a SpeedLevel throws ClassCastException before anything is stored.
        SpeedLevel speedLevel = (SpeedLevel) obj;
        mg.i(speedLevel, "speed");
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.initialCount;
        Objects.requireNonNull(homeFragment.getViewModel());
        PrefsStore.INSTANCE.setType(speedLevel);
        return j6.o_2.a;
    }

}
