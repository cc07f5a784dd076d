/*
 * Callback for the type selection dialog: takes the chosen SpeedLevel and stores it with
 * PrefsStore.setType.
 */
package home.ui;

import com.zalvonix.suryanamaskarcounter.home.HomeFragment;

import java.util.Objects;

import app.settings.PrefsStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeedSelectedHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public SpeedSelectedHandler(HomeFragment homeFragment) {
        // Arity 1, matching Function1.
        super(1);
        this.fragment = homeFragment;
    }

    public final HomeFragment fragment;

    @Override
    public final Unit invoke(Object obj) {
        SpeedLevel speedLevel = (SpeedLevel) obj;
        // A null selection throws here, before anything is stored.
        Intrinsics.checkNotNullParameter(speedLevel, "speed");
        HomeFragment homeFragment = this.fragment;
        // Throws if the fragment has no view model; the result is not used.
        Objects.requireNonNull(homeFragment.getViewModel());
        PrefsStore.INSTANCE.setType(speedLevel);
        return Unit.INSTANCE;
    }

}
