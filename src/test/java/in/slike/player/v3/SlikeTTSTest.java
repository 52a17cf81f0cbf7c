/*
 * Robolectric tests that drive SlikeTTS without a real speech engine, using the shadow
 * TextToSpeech to stand in for it. Each test builds a MediaConfig with UK text, binds the service,
 * and fires the engine's init callback by hand. The first test checks the listener's event order
 * through the public startSpeak path. The second test calls the service directly and checks where
 * speech resumes after repeated audio focus loss and gain.
 */
package in.slike.player.v3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import in.slike.player.v3.tts.OnTtsListener;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

/** The SDK's read-out: startSpeak binds the TTS service, and once the engine is up it reads the text aloud. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlikeTTSTest {
    @Test
    public void startSpeakReadsTheTextOnceTheEngineIsUp() {
        // Registers the UK locale with the shadow engine so the service's language check for this
        // config can succeed.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        Application app = RuntimeEnvironment.getApplication();
        // The config id doubles as the utterance id, so the completion event is expected to carry
        // it.
        MediaConfig config = new MediaConfig("story-1").setTTSContent("The morning news in brief.", Locale.UK, null);
        // The system binds the service with startSpeak's intent and hands its binder to the connection.
        Intent bind = new Intent(app, SlikeTTS.class).putExtra(SlikeTTS.INTENT_TTS_CONTENT, config);
        SlikeTTS service = Robolectric.buildService(SlikeTTS.class, bind).create().get();
        // Without this mapping, Robolectric would not hand the service's binder to the connection
        // that startSpeak opens.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SlikeTTS.class), service.onBind(bind));
        // Records each listener callback as a string, so the whole sequence can be checked with a
        // single equality.
        List<String> events = new ArrayList<>();

        SlikeTTS.startSpeak(config, new OnTtsListener() {
            @Override public void onRange(String utterance, int start, int end, int frame) { }
            @Override public void onComplete(String utterance) { events.add("complete " + utterance); }
            @Override public void onInit() { events.add("init"); }
            @Override public void onError(SAException exception) { events.add("error " + exception.getCode()); }
            @Override public void onStop() { events.add("stop"); }
            @Override public void onStart() { events.add("start"); }
        });
        // Runs the queued bind callbacks on the main looper, so the service exists with an engine
        // before that engine is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine never reports init by itself, so a successful init is delivered here.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();

        // Expects init, then start, then completion, each exactly once, and no error or stop
        // events.
        assertEquals(List.of("init", "start", "complete " + config.getId()), events);
        assertEquals("The morning news in brief.", engine.getLastSpokenText());
    }

    @Test
    public void aSecondResumeGoesOnFromTheSameWord() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        Application app = RuntimeEnvironment.getApplication();
        MediaConfig config = new MediaConfig("story-2").setTTSContent("The morning news in brief.", Locale.UK, null);
        Intent bind = new Intent(app, SlikeTTS.class).putExtra(SlikeTTS.INTENT_TTS_CONTENT, config);
        SlikeTTS service = Robolectric.buildService(SlikeTTS.class, bind).create().get();
        // The service is bound directly, without the main looper, so the engine is used
        // synchronously.
        service.onBind(bind);
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Speech starts straight on the service, with no listener attached.
        service.speak(config);
        // The engine reaches "brief.", then the audio focus is lost and regained twice with no word read in between.
        engine.getUtteranceProgressListener().onRangeStart(config.getId(), 20, 26, 0);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        // The range 20 to 26 in "The morning news in brief." is "brief.", so each resume re-speaks
        // from offset 20. The second resume stays there because no new range arrived in between.
        assertEquals("brief.", engine.getLastSpokenText());
    }
}
