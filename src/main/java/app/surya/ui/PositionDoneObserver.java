/*
 * Speaks the current pose each time the observed position changes, unless that position is marked
 * done.
 */
package app.surya.ui;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import kotlin.jvm.internal.Intrinsics;

public final class PositionDoneObserver implements Observer {

    public final SuryaService service;

    public PositionDoneObserver(SuryaService service) {
        this.service = service;
    }

    @Override
    public final void onChanged(Object data) {
        SuryaService service = this.service;
        CurrentPosition current = (CurrentPosition) data;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // A done position is skipped, so nothing is spoken for it.
        if (!current.isDone) {
            service.speakOutCurrent();
        }
    }
}
