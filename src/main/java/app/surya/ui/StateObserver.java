/*
 * Keeps the button icon and the speech service in step with the view model's play state. Playing
 * shows the pause icon and starts the service, either from the first pose or by speaking the
 * current one. Paused and Finished show the play or retry icon and stop speech.
 */
package app.surya.ui;

import androidx.lifecycle.Observer;

import com.zalvonix.suryanamaskarcounter.R;
import com.zalvonix.suryanamaskarcounter.surya.SuryaFragment;
import com.zalvonix.suryanamaskarcounter.surya.SuryaService;
import com.zalvonix.suryanamaskarcounter.surya.SuryaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Observer {

    public final SuryaFragment fragment;

    public StateObserver(SuryaFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        SuryaFragment fragment = this.fragment;
        SuryaViewModel.PlayState state = (SuryaViewModel.PlayState) value;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null state changes nothing.
        if (state != null) {
            SuryaService service;
            if (state instanceof SuryaViewModel.PlayState.Playing) {
                fragment.binding.playPauseButton.setImageResource(R.drawable.ic_pause);
                boolean fromStart = ((SuryaViewModel.PlayState.Playing) state).fromStart;
                service = fragment.service;
                // Starting from the beginning sets the position back to round 0, step 0, not done,
                // instead of speaking directly.
                if (fromStart) {
                    if (service != null) {
                        service.isRunning = true;
                        service.position.setValue(new CurrentPosition(0, 0, false));
                    }
                } else if (service != null) {
                    // Resuming sets isRunning before speaking, since the utterance-done handler
                    // only advances the position while isRunning is true.
                    service.isRunning = true;
                    service.speakOutCurrent();
                }
            } else if (Intrinsics.areEqual(state, SuryaViewModel.PlayState.Paused.INSTANCE)) {
                fragment.binding.playPauseButton.setImageResource(R.drawable.ic_play);
                service = fragment.service;
                if (service != null) {
                    // Pausing stops speech but does not change isRunning here.
                    service.stopSpeaking();
                }
            } else if (Intrinsics.areEqual(state, SuryaViewModel.PlayState.Finished.INSTANCE)) {
                fragment.binding.playPauseButton.setImageResource(R.drawable.ic_retry);
                service = fragment.service;
                if (service != null) {
                    service.stopSpeaking();
                }
            }
        }
    }

}
