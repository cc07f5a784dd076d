package app.surya.ui;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import extensions.Extensions;
import functions.Action;
import refs.IntHolder;
import shared.Coroutines;
import support.Helpers;

/**
 * Steps through the poses: each finished cue moves to the next pose or round.
 */
public final class UtteranceListener extends UtteranceProgressListener {

    public final SuryaService service;

    public UtteranceListener(SuryaService service){
        this.service = service;
    }

    @Override
    public final void onStart(String s) {
        Log.d("hsh test","hsh test onStart "+s);
    }

    @Override
    public final void onDone(String s) {
        Log.d("hsh test","hsh test onDone "+s);
        SuryaService service = this.service;
        // Paused or stopped runs do not advance.
        if (service.isRunning) {
            CurrentPosition current = service.position.d();
            if (current != null) {
                IntHolder nextPosition = new IntHolder();
                nextPosition.value = current.position;
                int nextSequence;
                // Rolls over after the last index, e.g. with 19 poses index 18 goes to round+1,
                // index 0.
                if (current.sequence < Extensions.getLastIndex(service.sequences)) {
                    nextSequence = current.sequence + 1;
                } else {
                    // Last pose of a round: move on to the next round
                    nextPosition.value = nextPosition.value + 1;
                    nextSequence = 0;
                }

                // Reaching the target ends the run: target 3 ends when the round count becomes 3.
                boolean finishPositions = nextPosition.value >= service.targetCount;
                Log.d("hsh test", "onFinishSequence " + nextPosition.value + " " + service.targetCount);

                if (finishPositions) {
                    Action<?> onFinished = service.onFinished;
                    if (onFinished != null) {
                        onFinished.invoke();
                    }
                }

                // The position update runs in the service's lifecycle scope, so it happens off
                // this TTS callback thread.
                Coroutines.launch(Helpers.getLifecycleScope(service), null, new PositionUpdateTask(service, nextPosition, nextSequence, finishPositions, null), 3);
            }

        }
    }


    @Override
    public final void onError(String s) {
        Log.d("hsh test","hsh test onError "+s);
    }
}
