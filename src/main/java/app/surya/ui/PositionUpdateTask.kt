package app.surya.ui

import app.settings.PrefsStore
import com.zalvonix.suryanamaskarcounter.surya.SuryaService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits the sequence interval (seconds) after a finished cue, then moves the service to the next
 * position; the done position (the run's end) is set at once.
 */
class PositionUpdateTask(
    private val service: SuryaService,
    private val nextPosition: Ref.IntRef,
    private val nextSequence: Int,
    private val isDone: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing or non-numeric interval counts as 0, meaning no wait.
        val seconds = PrefsStore.sequenceIntervalLazy.value.readValue()?.toLongOrNull() ?: 0L
        // Example: an interval of "3" waits 3000 ms before the update.
        if (!isDone) delay(seconds * 1000)
        service.position.value = CurrentPosition(nextPosition.element, nextSequence, isDone)
    }
}
