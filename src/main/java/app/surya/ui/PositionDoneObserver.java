package app.surya.ui;

import androidx.lifecycle.v_2;

import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import shared.Checks;

/**
 * Speaks the cue for each new position while the run is not done.
 */
public final class PositionDoneObserver implements v_2 {

    public final SuryaService service;

    public PositionDoneObserver(SuryaService service) {
        this.service = service;
    }

    @Override
    public final void a(Object data) {
        SuryaService service = this.service;
        CurrentPosition current = (CurrentPosition) data;
        Checks.checkNotNullParameter(service, "this$0");
        // A null value would throw here.
        if (!current.isDone) {
            service.speakOutCurrent();
        }
    }
}
