/*
 * Sets up text-to-speech once the engine reports its init status. On success it sets US English, a
 * speech rate of 0.8 and an UtteranceListener that drives the routine forward after each cue.
 */
package app.surya.ui;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.zalvonix.suryanamaskarcounter.surya.SuryaService;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final SuryaService service;

    public TtsInitListener(SuryaService service){
        this.service = service;
    }

    @Override
    public final void onInit(int status) {
        SuryaService service = this.service;
        Intrinsics.checkNotNullParameter(service, "this$0");
        // On failure no language, rate or listener is set.
        if (status != TextToSpeech.ERROR) {
            // The service's tts field is read again before each call, and a null value throws an
            // uninitialized-property exception.
            TextToSpeech tts = service.tts;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tts");
            }
            tts.setLanguage(Locale.US);
            tts = service.tts;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tts");
            }

            // 1.0 is the normal rate, so 0.8 slows every cue.
            tts.setSpeechRate(0.8F);
            tts = service.tts;
            if (tts == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tts");
            }
            // Each successful init installs a new listener bound to the same service.
            UtteranceProgressListener listener = new UtteranceListener(service);
            tts.setOnUtteranceProgressListener(listener);
        }
    }
}
