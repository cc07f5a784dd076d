/*
 * Moves the routine forward each time the speech engine finishes a cue. onDone takes the service's
 * current position, works out the next step and round, calls the service's onFinished callback
 * once the round count reaches targetCount, and starts a PositionUpdateTask with the result on the
 * service's lifecycle scope. onStart and onError only log.
 */
package app.surya.ui;

import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UtteranceListener extends UtteranceProgressListener {

    public final SuryaService service;

    public UtteranceListener(SuryaService service){
        this.service = service;
    }

    @Override
    public final void onStart(String utteranceId) {
        Log.d("hsh test","hsh test onStart "+utteranceId);
    }

    @Override
    public final void onDone(String utteranceId) {
        Log.d("hsh test","hsh test onDone "+utteranceId);
        SuryaService service = this.service;
        // Nothing advances while the service is not running, so a paused routine stays on its
        // current step.
        if (service.isRunning) {
            CurrentPosition current = service.position.getValue();
            if (current != null) {
                // The next round count is kept in an IntRef so the update task gets the value
                // after any increment below.
                Ref.IntRef nextPosition = new Ref.IntRef();
                nextPosition.element = current.position;
                int nextSequence;
                // With 19 sequences the last index is 18: step 5 moves to 6 in the same round,
                // while step 18 wraps to 0 and adds one to the round count.
                if (current.sequence < CollectionsKt.getLastIndex(service.sequences)) {
                    nextSequence = current.sequence + 1;
                } else {
                    // Last pose of a round: move on to the next round
                    nextPosition.element = nextPosition.element + 1;
                    nextSequence = 0;
                }

                // For example, with targetCount 3, finishing step 18 of round 2 gives round 3, and
                // 3 >= 3 marks the routine finished.
                boolean finishPositions = nextPosition.element >= service.targetCount;
                Log.d("hsh test", "onFinishSequence " + nextPosition.element + " " + service.targetCount);

                if (finishPositions) {
                    Function0<?> onFinished = service.onFinished;
                    if (onFinished != null) {
                        // The finish callback runs before the update task is launched, and only
                        // when the service has one set.
                        onFinished.invoke();
                    }
                }

                // The task is launched even when finishing, with the finish flag passed along.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(service), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PositionUpdateTask(service, nextPosition, nextSequence, finishPositions));
            }

        }
    }


    @Override
    public final void onError(String utteranceId) {
        Log.d("hsh test","hsh test onError "+utteranceId);
    }
}
