/*
 * Everything is set up once in onCreate: it reads the target and breath counts, starts
 * text-to-speech, expands the pose order into sequences, and goes foreground with an ongoing
 * notification. position is the shared state, observed both by the service and by the bound
 * fragment. speakOutCurrent speaks the entry that position indexes, but only while isRunning is
 * set. stopSpeaking clears isRunning and stops speech, and onDestroy also shuts the engine down.
 */
package com.zalvonix.suryanamaskarcounter.surya

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.speech.tts.TextToSpeech
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import app.settings.PrefsStore
import app.surya.ui.CurrentPosition
import app.surya.ui.PoseData
import app.surya.ui.PositionDoneObserver
import app.surya.ui.SequenceUiModel
import app.surya.ui.TtsInitListener
import com.zalvonix.suryanamaskarcounter.R

/**
 * Runs the spoken session: holds the poses of a round and the current position, speaks each cue.
 */
class SuryaService : LifecycleService() {

    lateinit var tts: TextToSpeech

    @JvmField
    val position = MutableLiveData(CurrentPosition(0, 0, false))

    @JvmField
    val sequences = ArrayList<SequenceUiModel>()

    @JvmField
    var isRunning = false

    @JvmField
    var targetCount = 1

    @JvmField
    var onFinished: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        // A count of "12" gives 12, while a value such as "abc" that does not parse falls back to
        // 1.
        targetCount = PrefsStore.INSTANCE.count.toIntOrNull() ?: 1
        tts = TextToSpeech(this, TtsInitListener(this))
        // The rest cue (pose 15, "Breath") is spoken once per breath of the breath count.
        val breathCount = PrefsStore.breathCountLazy.value.readValue()?.toIntOrNull() ?: 1
        for (id in PoseData.getPoseOrder()) {
            // The final flag is true only for pose id 19.
            val model = SequenceUiModel(PoseData.getPoseImage(id), PoseData.getPoseName(id), PoseData.getPoseSequence(id), PoseData.getPoseSpeech(id), id == 19)
            // With a breath count of 3, pose 15 adds the same model three times in a row, so
            // sequences ends up two entries longer than the pose order.
            repeat(if (id == 15) breathCount else 1) { sequences.add(model) }
        }
        // Observed with the service itself as owner, which works because LifecycleService supplies
        // a lifecycle.
        position.observe(this, PositionDoneObserver(this))
        // On Android 8 and later, a channel with this id must already be registered for the
        // notification to be shown.
        val notification = NotificationCompat.Builder(this, "surya_service_channel")
            .setContentTitle(getString(R.string.surya_namaskar_ongoing))
            .setSmallIcon(R.drawable.ic_play)
            .build()
        // Keeps the service in the foreground for the whole session, with the notification posted
        // under NOTIFICATION_ID.
        startForeground(NOTIFICATION_ID, notification)
    }

    /** Speaks the cue of the current pose while running; a finished run stays silent. */
    fun speakOutCurrent() {
        val current = position.value
        if (!isRunning || current == null || current.isDone) return
        // QUEUE_FLUSH cuts off any cue still being spoken, and the sequence index is passed as the
        // utterance id.
        tts.speak(sequences[current.sequence].speech, TextToSpeech.QUEUE_FLUSH, null, current.sequence.toString())
    }

    fun stopSpeaking() {
        isRunning = false
        tts.stop()
    }

    override fun onBind(intent: Intent): IBinder {
        // LifecycleService relies on super.onBind to dispatch its start lifecycle event.
        super.onBind(intent)
        // A new LocalBinder is created on each bind, and each one returns this same service.
        return LocalBinder()
    }

    override fun onDestroy() {
        // tts is set in onCreate, so it is initialized by the time stop and shutdown release the
        // engine here.
        tts.stop()
        tts.shutdown()
        super.onDestroy()
    }

    inner class LocalBinder : Binder() {
        val service: SuryaService
            get() = this@SuryaService
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
