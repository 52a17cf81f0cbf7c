/*
 * Runs Android text-to-speech as a bound and started service, with a media-style notification
 * whose play, pause and stop buttons drive the engine through broadcasts. Callers use the static
 * methods, which track one running instance in a static field. The first startSpeak binds the
 * service; once the bind connects, a fresh engine is built and its init callback speaks the
 * config's text, while later calls reuse the instance. Engine progress events go to a single
 * OnTtsListener, with character ranges shifted by the offset of the last resume. Audio focus loss
 * and phone calls pause speech, and focus changes or a call ending can resume it from the last
 * reported range start.
 */
package in.slike.player.v3;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import in.slike.player.v3.tts.OnIncomingCallListener;
import in.slike.player.v3.tts.OnTtsListener;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.CoreUtilsBase;
import in.slike.player.v3core.utils.SAException;
import in.slike.player.v3core.utils.Volley;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import androidx.media.app.NotificationCompat.MediaStyle;

public class SlikeTTS extends Service implements OnIncomingCallListener, AudioManager.OnAudioFocusChangeListener {
    /**
     * Extra key whose value picks a play or stop action in updateUI; it is checked before the
     * content and stop-service keys, so an intent carrying it ignores those.
     */
    public static final String TTS_DO = "tts_do";
    public static final String INTENT_TTS_CONTENT = "content";
    public static final String INTENT_TTS_IMAGE_URL = "image_url";
    public static final String INTENT_TTS_STOP_SERVICE = "tts_stop";
    public static final String TTS_BITMAP = "BITMAP";
    public static final int PLAYBACK_NOTIFICATION_ID = 903;
    public static final String PLAYBACK_CHANNEL_ID = "PLAYBACK_TTS_CHANNEL_ID";
    public static final String EXTRA_INSTANCE_ID = "INSTANCE_ID";
    public static final String TTS_MSID = "msid";
    /**
     * Utterance id used when no config is set; otherwise the config's id serves as the utterance
     * id.
     */
    public static final String TTS_UNIQUE_ID_LAST = "slk_tts_end";
    /**
     * Set when the bind connects and cleared by stopSpeak, the notification stop action or a
     * disconnect. While it is non-null, startSpeak reuses the running service instead of binding again.
     */
    private static SlikeTTS ttsService;
    /**
     * The connection and the context it was bound from are kept so unbindTts can undo exactly that
     * bind; both are reset to null afterwards.
     */
    private static ServiceConnection ttsConnection;
    private static Context ttsBindContext;
    private final NotificationBinder notificationBinder = new NotificationBinder();
    private TextToSpeech tts;
    private OnTtsListener remoteViewClickListener;
    private MediaConfig mediaConfig;
    /**
     * Offset in the full text where the substring now being spoken begins; speak sets it to zero
     * and continueSpeech advances it.
     */
    private int lastIndex = 0;
    private AudioManager audioManager;
    /**
     * Start of the most recent range the engine reported, relative to the substring being spoken,
     * not the full text.
     */
    private int lastStart = 0;
    private int contentlength = 0;
    private NotificationManager nManager;
    /**
     * Stays empty until the first setNotification fills it and registers the receiver; its action
     * count keeps the receiver from being registered twice.
     */
    private IntentFilter intentFilter = new IntentFilter();
    /**
     * Set by stopSpeech and clearTTS so that an onDone arriving after a deliberate stop does not
     * report completion; cleared when the next utterance starts.
     */
    private boolean isTTSStop;
    /**
     * Text to speak once a freshly built engine finishes init; the init callback speaks it and
     * clears it.
     */
    private String textAfterInit;
    /**
     * True only when a call interrupted speech that was playing, so that idle resumes just that
     * case.
     */
    private boolean pausedByCall;
    private UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            isTTSStop = false;
            if (null != remoteViewClickListener)
                remoteViewClickListener.onStart();
        }

        @Override
        public void onDone(String utteranceId) {
            if (null != remoteViewClickListener && !isTTSStop) {
                remoteViewClickListener.onComplete(utteranceId);
            }
        }

        @Override
        public void onError(String utteranceId) {
            if (null != remoteViewClickListener)
                remoteViewClickListener.onError(new SAException(CoreUtilsBase.getStrResByID(R.string.generic_unknown_error), 404));
        }

        @Override
        public void onRangeStart(String utteranceId, int start, int end, int frame) {
            super.onRangeStart(utteranceId, start, end, frame);
            // Listeners get ranges in full-text positions. Example: after a resume at offset 40,
            // an engine range of 5 to 9 is reported as 45 to 49, and 5 is kept for the next
            // resume.
            SlikeTTS.this.lastStart = start;
            if (null != remoteViewClickListener) {
                remoteViewClickListener.onRange(utteranceId, lastIndex + start, lastIndex + end, frame);
            }
        }
    };
    private NotificationCompat.Builder nBuilder;
    private final NotificationBroadcastReceiver notificationBroadcastReceiver = new NotificationBroadcastReceiver();

    /**
     * On the first call, the service is bound and speaking waits for engine init, driven from
     * onInit. On later calls the running service speaks right away, or once the engine is ready if
     * it had to be rebuilt because the locale changed or it was cleared.
     */
    public static void startSpeak(final MediaConfig mediaConfig, final OnTtsListener onTtsListener) {
        if (null == ttsService) {
            // The config travels as a serializable extra, which onBind reads to fill the
            // notification before any speech.
            Intent notificationIntent = new Intent(CoreUtilsBase.getLastContextUsingReflection(), SlikeTTS.class);
            notificationIntent.putExtra(INTENT_TTS_CONTENT, mediaConfig);
            ttsBindContext = CoreUtilsBase.getLastContextUsingReflection();
            ttsConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder binder) {
                    // The binder is the one onBind returns, so the cast yields the service object
                    // in this process.
                    NotificationBinder notificationBinder = (NotificationBinder) binder;
                    ttsService = notificationBinder.getTtsService();
                    // Forwards each event to the caller's listener. Its onInit is what speaks the
                    // first text, because the engine can speak only after init.
                    ttsService.setOnRemoteViewClickListener(new OnTtsListener() {

                        @Override
                        public void onInit() {
                            ttsService.speak(mediaConfig);
                            if (onTtsListener != null) {
                                onTtsListener.onInit();
                            }
                        }

                        @Override
                        public void onStart() {
                            if (onTtsListener != null) {
                                onTtsListener.onStart();
                            }
                        }

                        @Override
                        public void onRange(String utteranceId, int range, int end, int frame) {
                            if (onTtsListener != null) {
                                onTtsListener.onRange(utteranceId, range, end, frame);
                            }
                        }


                        @Override
                        public void onComplete(String utteranceId) {
                            if (onTtsListener != null) {
                                onTtsListener.onComplete(utteranceId);
                            }
                        }

                        @Override
                        public void onStop() {
                            if (onTtsListener != null) {
                                onTtsListener.onStop();
                            }
                        }

                        @Override
                        public void onError(SAException error) {

                            // Code -1 is what the engine's init callback reports when the engine
                            // field is already null; in that case the system screen for installing
                            // speech data is opened.
                            if (error.getCode() == -1) {
                                Intent checkIntent = new Intent();
                                checkIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                                CoreUtilsBase.getLastContextUsingReflection().startActivity(checkIntent);
                            }
                            if (onTtsListener != null) {
                                onTtsListener.onError(error);
                            }
                        }
                    });
                    // Discards the engine built in onBind and builds a new one, whose init now
                    // reaches the listener set above. clearTTS also cancels the notification
                    // onBind posted; speak posts it again on init.
                    ttsService.clearTTS();
                    ttsService.textToSpeech();
                    // Starting the service as well as binding it keeps it running beyond the bind
                    // until stopSelf is called.
                    notificationBinder.getTtsService().startService(new Intent(CoreUtilsBase.getLastContextUsingReflection(), SlikeTTS.class));


                }


                @Override
                public void onServiceDisconnected(ComponentName componentName) {
                    if (null != ttsService) {
                        ttsService.notificationCancel();
                    }
                    ttsService = null;
                }
            };
            // Returns at once; speech follows asynchronously after the connection and the engine
            // init.
            ttsBindContext.bindService(notificationIntent, ttsConnection, Context.BIND_AUTO_CREATE);

            return;

        } else {

            // A different locale needs a new engine, because the language is chosen only in the
            // init callback.
            if (null != ttsService.mediaConfig && !ttsService.mediaConfig.getLocale().equals(mediaConfig.getLocale())) {
                ttsService.clearTTS();
            }
            // A new engine cannot speak before its init callback, which speaks this text then.
            ttsService.textAfterInit = null == ttsService.tts ? mediaConfig.getTtsContent() : null;
            // Builds an engine only when none exists; an existing one is reused as it is.
            ttsService.textToSpeech();
            // A null listener leaves the previous one in place.
            ttsService.setOnRemoteViewClickListener(onTtsListener);

            // Resets the resume offset, refreshes the notification and speaks; on a just-built
            // engine the speech comes from textAfterInit at init instead.
            ttsService.speak(mediaConfig);
        }
    }

    public static void pauseSpeak() {
        if (null != ttsService) {
            ttsService.pauseSpeech();
        }
    }
    /**
     * The notification buttons are reset while the builder still exists, then the engine is
     * stopped and shut down, and last the instance reference and bind are dropped so the next
     * startSpeak binds afresh.
     */
    public static void stopSpeak() {
        if(null != ttsService){
            ttsService.updateStartStop(false);
            ttsService.stopSpeech();
            ttsService.clearTTS();
            ttsService.stopSelf();
            ttsService = null;
            unbindTts();
        }
    }

    private static void unbindTts() {
        if (null != ttsConnection && null != ttsBindContext) {
            ttsBindContext.unbindService(ttsConnection);
        }
        ttsConnection = null;
        ttsBindContext = null;
    }
    public static void continueSpeak(){
        if(null != ttsService){
            ttsService.continueSpeech();
        }
    }
    public static boolean isSpeaking(){
        return null != ttsService ? ttsService.isSpeech() : false;
    }
    /**
     * Ringing and off-hook both pause; idle may resume; any other state value is ignored.
     */
    public static void setPhoneState(int state) {
        if(null == ttsService)
            return;
        if (TelephonyManager.CALL_STATE_RINGING == state) {
            ttsService.stateRinging();
        } else if (TelephonyManager.CALL_STATE_IDLE == state) {
            ttsService.stateIdle();
        } else if (TelephonyManager.CALL_STATE_OFFHOOK  == state) {
            ttsService.stateCallInProgress();
        }
    }

    public static SlikeTTS getTtsService(){
        return ttsService;
    }

    /**
     * Stores the config and refreshes the notification's large icon from the poster. A Bitmap
     * poster is applied at once, while a String is loaded through Volley and applied in its
     * callback. For a String poster the method returns before the plain notify, since the load
     * callback notifies by itself; a failed load leaves the icon unchanged.
     */
    private void updateText(MediaConfig mediaConfig){
        if(null == mediaConfig)
            return;
        this.mediaConfig = mediaConfig;

        String content = mediaConfig.getTtsContent();
        // The placeholder only feeds the length count; speech still uses the config's own content.
        if (TextUtils.isEmpty(content))
            content = "Advertisement";
        contentlength = content.length();
        if (null != mediaConfig.getPoster()) {
            if (mediaConfig.getPoster() instanceof Bitmap) {
                updateImage((Bitmap) mediaConfig.getPoster(), this.mediaConfig.getId());
            } else if (mediaConfig.getPoster() instanceof String) {
                ImageLoader loader = Volley.get().getImageLoader();
                loader.get((String) mediaConfig.getPoster(), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // The id is read from the current config when the response arrives, which
                        // may be a later config than the one that started the load.
                        updateImage(response.getBitmap(), SlikeTTS.this.mediaConfig.getId());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                return;
            }
        }
        if(null != nManager && null != nBuilder){
            nManager.notify(PLAYBACK_NOTIFICATION_ID, nBuilder.build());
        }
    }
    private void updateImage(Bitmap bitmap, final String targetMsid) {
        // Does nothing until setNotification has created the builder and fetched the manager.
        if (null == bitmap || null == nBuilder || null == nManager)
            return;
        nBuilder.setLargeIcon(bitmap);
        nManager.notify(PLAYBACK_NOTIFICATION_ID, nBuilder.build());
    }

    private void notificationCancel() {
        if (null != nManager) {
            nManager.cancel(PLAYBACK_NOTIFICATION_ID);
        }
    }

    /**
     * Creates a new builder on every call, so the buttons added earlier by updateStartStop are
     * gone until it runs again, as speak does right after this.
     */
    private void setNotification(boolean isPlay) {
        if (intentFilter.countActions() == 0) {
            // Only the keys of the action map are used, to learn the three action strings the
            // receiver must hear.
            for (String action : createPlaybackActions(this, 0).keySet()) {
                intentFilter.addAction(action);
            }
            registerReceiver(notificationBroadcastReceiver, intentFilter);
        }
        nBuilder = new NotificationCompat.Builder(CoreUtilsBase.getLastContextUsingReflection(), PLAYBACK_CHANNEL_ID);
        nBuilder.setSmallIcon(R.mipmap.ic_launcher);
        nBuilder.setOngoing(isPlay);
        nBuilder.setContentTitle(mediaConfig != null ? mediaConfig.getTitle() : "title");
        nBuilder.setContentText(mediaConfig != null ? mediaConfig.getTtsContent() : "Description");
        NotificationCompat.Style style = new MediaStyle();
        createBroadcastIntent("in.slike.player.v3.stop", this, 0);
        nBuilder.setStyle(style);
        nBuilder.setDeleteIntent(createBroadcastIntent("in.slike.player.v3.stop", this, 0));
        nBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        nBuilder.setOngoing(!isPlay);
        nBuilder.setColor(NotificationCompat.COLOR_DEFAULT);
        nBuilder.setColorized(true);
        nBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        nBuilder.setPriority(NotificationCompat.PRIORITY_LOW);
        nBuilder.setDefaults(0);
        updateChronometer(isPlay);

        // From Android O a channel is required; creating one with an existing id updates it rather
        // than adding another.
        nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PLAYBACK_CHANNEL_ID, mediaConfig != null ? mediaConfig.getTitle() : "title", NotificationManager.IMPORTANCE_LOW);
            if (mediaConfig != null)
                channel.setDescription(mediaConfig.getDesc());
            channel.setShowBadge(false);
            channel.setBypassDnd(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            nManager.createNotificationChannel(channel);
            nBuilder.setChannelId(PLAYBACK_CHANNEL_ID);
        }

        nManager.notify(PLAYBACK_NOTIFICATION_ID, nBuilder.build());
    }

    private void updateChronometer(boolean isPlay) {
        nBuilder.setShowWhen(false);
        nBuilder.setUsesChronometer(false);
    }

    /**
     * Replaces the buttons with pause or play to match the state, plus stop. Example: true shows
     * pause, which broadcasts the pause action to the receiver. These intents use the notification
     * id as request code, unlike the delete intent, which uses 0.
     */
    private void updateStartStop(boolean isPlay) {

        updateChronometer(isPlay);
        nBuilder.clearActions();
        nBuilder.addAction(new NotificationCompat.Action(isPlay ? R.drawable.exo_icon_pause_small : R.drawable.exo_icon_play_small, getString(isPlay ? R.string.exo_controls_pause_description : R.string.exo_controls_play_description), createBroadcastIntent(isPlay ? "in.slike.player.v3.pause" : "in.slike.player.v3.play", this, PLAYBACK_NOTIFICATION_ID)));
        nBuilder.addAction(new NotificationCompat.Action(R.drawable.exo_icon_stop, getString(R.string.exo_controls_stop_description), createBroadcastIntent("in.slike.player.v3.stop", this, PLAYBACK_NOTIFICATION_ID)));
        if (null != nBuilder && null != nManager) {
            nBuilder.setOngoing(isPlay);
            nManager.notify(PLAYBACK_NOTIFICATION_ID, nBuilder.build());
        }
    }

    /**
     * Example: speech of a 100-character text stops after a range starting at 30; lastIndex
     * becomes 30 and the substring from 30 is spoken. A later pause at range start 12 gives 42.
     * Resetting lastStart keeps a second resume with no new ranges from moving further ahead.
     */
    public void continueSpeech() {
            // resume from the last reported range start of the current text
            lastIndex = lastIndex + lastStart;
            lastStart = 0;
            speakText(mediaConfig.getTtsContent().substring(lastIndex));
            updateStartStop(true);
        }

    /**
     * Pausing fully stops the engine; resuming speaks the remaining text again as a new utterance.
     */
    public void pauseSpeech() {
        stopSpeech();
    }

    public void stopSpeech() {
        isTTSStop = true;
        if (null != tts) {
            tts.stop();
        }
        updateStartStop(false);
    }

    public boolean isSpeech() {
        if (null != tts) {
            return tts.isSpeaking();
        }
        return false;
    }

    /**
     * After this, the next textToSpeech builds a new engine. Releasing audio focus lets other
     * audio take over.
     */
    public void clearTTS() {
        isTTSStop = true;
        if (null != audioManager) {
           audioManager.abandonAudioFocus(this);
        }
        if (null != tts) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        notificationCancel();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pauseSpeech();
                break;

            default:
                continueSpeech();
                break;
        }
    }

    /**
     * Called from both speakText and updateUI, so focus is requested again before each utterance,
     * for lasting gain with speech content.
     */
    private void activateAudioManager() {
        if (null == audioManager)
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest =
                    new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                            .setAudioAttributes(new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_GAME)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                    .build())
                            .setOnAudioFocusChangeListener(this)
                            .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public void stateRinging() {
        callInProgress();
    }

    @Override
    public void stateCallInProgress() {
        callInProgress();
    }

    @Override
    public void stateIdle() {
        // Speech resumes after a call only if the call paused it while it was speaking.
        if (pausedByCall) {
           pausedByCall = false;
           continueSpeak();
        }
    }

    /**
     * The flag is set only if speech was playing, so a call during a pause does not cause a later
     * resume; speech is paused either way.
     */
    private void callInProgress() {
        if (isSpeech())
            pausedByCall = true;
        pauseSpeech();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationCancel();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationCancel();

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app's task cancels the notification and stops the service.
        notificationCancel();
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Builds an engine, posts the notification and reads the config from the content extra.
        // onServiceConnected later replaces this engine.
        textToSpeech();
        setNotification(true);
        updateUI(intent);
        return notificationBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        textToSpeech();
        updateUI(intent);
        // After the system kills the service it may recreate it with a null intent, which updateUI
        // tolerates.
        return START_STICKY;
    }

    private void updateUI(Intent intent) {
        // Extras are checked in order: a TTS_DO action, then a content config, then the
        // stop-service flag; only the first match acts.
        activateAudioManager();

        if(null != intent){
        Bundle bundle = intent.getExtras();

        if (null != bundle && bundle.containsKey(TTS_DO)) {
            String action = (String) bundle.get(TTS_DO);
            if (!TextUtils.isEmpty(action)) {
                // These commands change only the notification and the listener; they neither start
                // nor stop the engine.
                if (action.equals("in.slike.player.v3.stop")) {
                    setNotification(false);
                    updateStartStop(false);
                    if (null != remoteViewClickListener)
                        remoteViewClickListener.onStop();
                } else if (action.equals("in.slike.player.v3.play")) {
                    setNotification(true);
                    updateStartStop(true);
                    if (null != remoteViewClickListener)
                        remoteViewClickListener.onStart();
                }
            }
        } else if (null != bundle && bundle.containsKey(INTENT_TTS_CONTENT)) {
            MediaConfig mediaConfig = (MediaConfig) bundle.getSerializable(INTENT_TTS_CONTENT);
            if (null != mediaConfig) {
                updateText(mediaConfig);
                setNotification(true);
            }
        } else if (null != bundle && bundle.containsKey(INTENT_TTS_STOP_SERVICE) && bundle.getBoolean(INTENT_TTS_STOP_SERVICE)) {
            clearTTS();
            if (null != remoteViewClickListener) {
                remoteViewClickListener.onStop();
            }
            notificationCancel();
        }
        }
    }


    private void textToSpeech() {
        if (null == tts) {
            // The callback runs later, by which time clearTTS may have nulled tts; that case is
            // reported as error -1.
            tts = new TextToSpeech(this, status -> {

                if (null != tts) {
                    updateSpeed(tts);
                    // The config's locale is tried first; if the engine lacks data or support for
                    // it, US English is set and result reflects that fallback. mediaConfig must be
                    // set before init completes, as onBind's content extra or speak ensures.
                    int result = tts.setLanguage(mediaConfig.getLocale());
                    int checkResult = tts.isLanguageAvailable(mediaConfig.getLocale());
                    if ((checkResult == TextToSpeech.LANG_MISSING_DATA)

                            || (checkResult == TextToSpeech.LANG_NOT_SUPPORTED)) {
                        result = tts.setLanguage(Locale.US);

                    } else if (checkResult == TextToSpeech.LANG_AVAILABLE
                            || checkResult == TextToSpeech.LANG_COUNTRY_AVAILABLE
                            || checkResult == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                        result = tts.setLanguage(mediaConfig.getLocale());
                    }
                    if (result == TextToSpeech.LANG_MISSING_DATA ||

                            result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        if (null != remoteViewClickListener)
                            remoteViewClickListener.onError(new SAException("LANG_MISSING_DATA", result));

                    } else {
                        if (null != remoteViewClickListener)
                            remoteViewClickListener.onInit();
                        // The progress listener is attached only after the language is set
                        // successfully, so start, range and done events begin from here.
                        tts.setOnUtteranceProgressListener(utteranceProgressListener);
                        // Speaks text queued while the engine was being rebuilt, then clears it so
                        // it is spoken only once.
                        if (null != textAfterInit) {
                            speakText(textAfterInit);
                            textAfterInit = null;
                        }
                    }
                } else {
                    if (null != remoteViewClickListener)
                        remoteViewClickListener.onError(new SAException("LANG_MISSING_DATA", -1));
                }
            });
        }
    }


    public void speak(MediaConfig mediaConfig) {
        lastIndex = 0;
        updateText(mediaConfig);
        setNotification(true);
        updateStartStop(true);
        speakText(mediaConfig.getTtsContent());
    }

    public void speakText(String text) {
        activateAudioManager();
        if (!TextUtils.isEmpty(text)) {


            // Using the config id as utterance id lets onDone and onRange report which item they
            // belong to.
            String id = null == mediaConfig ? TTS_UNIQUE_ID_LAST : mediaConfig.getId();
            Map<String, String> myHashAlarm = new HashMap<String, String>();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    id);
            Bundle params = new Bundle();
            params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
            if (null != tts)
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, id);
        }
    }

    public void setOnRemoteViewClickListener(OnTtsListener onRemoteViewClickListener) {
        if (null != onRemoteViewClickListener)
            this.remoteViewClickListener = onRemoteViewClickListener;
    }

    private void updateSpeed(TextToSpeech tts) {

        // The speed string must parse as a float, such as 1.0; a non-numeric value makes
        // parseFloat throw NumberFormatException inside the init callback.
        String speed = ConfigLoader.get().getPlayerConfig().getSpeedModes();
        float aspectRatio = Float.parseFloat(speed); // String to float Conversion
        tts.setSpeechRate(aspectRatio);

    }


    /**
     * setNotification uses only the keys; the actions carry pending intents built with the given
     * request code.
     */
    private Map<String, NotificationCompat.Action> createPlaybackActions(Context context, int instanceId) {
        Map<String, NotificationCompat.Action> actions = new HashMap();
        actions.put("in.slike.player.v3.play", new NotificationCompat.Action(R.drawable.exo_icon_play_small, context.getString(R.string.exo_controls_play_description), createBroadcastIntent("in.slike.player.v3.play", context, instanceId)));
        actions.put("in.slike.player.v3.pause", new NotificationCompat.Action(R.drawable.exo_icon_pause_small, context.getString(R.string.exo_controls_pause_description), createBroadcastIntent("in.slike.player.v3.pause", context, instanceId)));
        actions.put("in.slike.player.v3.stop", new NotificationCompat.Action(R.drawable.exo_icon_stop, context.getString(R.string.exo_controls_stop_description), createBroadcastIntent("in.slike.player.v3.stop", context, instanceId)));
        return actions;
    }

    /**
     * Setting the package limits delivery to this app. FLAG_UPDATE_CURRENT with the same action
     * and request code reuses one PendingIntent and refreshes its extras.
     */
    private PendingIntent createBroadcastIntent(String action, Context context, int instanceId) {
        Intent intent = (new Intent(action)).setPackage(context.getPackageName());
        intent.putExtra("INSTANCE_ID", instanceId);
        return PendingIntent.getBroadcast(context, instanceId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Registered for the three actions in setNotification; it ignores every broadcast once the
     * engine is gone.
     */
    public class NotificationBroadcastReceiver extends BroadcastReceiver {
        private NotificationBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == tts) return;
            String action = intent.getAction();
            if ("in.slike.player.v3.play".equals(action)) {

                continueSpeech();

            } else if ("in.slike.player.v3.pause".equals(action)) {
                pauseSpeech();
            } else if ("in.slike.player.v3.stop".equals(action)) {
                // Stop tears down the engine and the service; the static reference and the bind
                // are dropped only if this is still the instance startSpeak tracks.
                clearTTS();
                stopSelf();
                if (SlikeTTS.this == ttsService) {
                    ttsService = null;
                    unbindTts();
                }
            }

        }
    }

    /**
     * Returned by onBind, so a bound caller in the same process gets the service object directly.
     */
    public class NotificationBinder extends Binder {
        private NotificationBinder() {
        }

        public SlikeTTS getTtsService() {
            return SlikeTTS.this;
        }
    }
}
