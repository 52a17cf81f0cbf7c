/*
 * Plays a video inside a WebView by loading a hosted embed page and driving it with javascript:
 * URLs, while offering the SLPlayer contract to the rest of the SDK. The single-config playMedia
 * stores the config and resolves its Stream, which onViewCreated needs to build the page URL, so
 * playMedia must run before the view is created. onViewCreated also creates the EventManager
 * lazily and configures the WebView, registering a JSReceiver that routes page callbacks into the
 * JSInterface methods here. State snapshots from the page are parsed into playerData, which
 * position, duration, rewind and fast-forward read. Many other SLPlayer methods delegate to
 * SLPlayerBaseHelper or SLPlayerHelper.
 */
package in.slike.player.v3.webplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.slike.player.v3.R;
import in.slike.player.v3.SLPlayer;
import in.slike.player.v3.analytics.EventManager;
import in.slike.player.v3.SLPlayerHelper;
import in.slike.player.v3.SLPlayerBaseHelper;
import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IGenericListener;
import in.slike.player.v3core.IMediaStatus;
import in.slike.player.v3core.Status;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.ConfigResolver;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.ui.RenderingObjects;
import in.slike.player.v3core.utils.Pair;
import in.slike.player.v3core.utils.SAException;

import org.json.JSONException;
import org.json.JSONObject;

public class WebPlayer extends Fragment implements SLPlayer, JSInterface {

    private static final String TAG = "WebPlayer";
    private WebView slWebPlayer;
    /**
     * Format string with three %s slots, filled in onViewCreated in this order: the API key, the
     * stream id, and the skip-ad flag, which String.format renders as true or false.
     */
    private static final String WEBURL = "https://player.example/sdk/stg/embed/embed.html?apikey=%s&videoid=%s&env=stg&nobeacon=true&v=2.9.7&debug=true&skipad=%s";
    private ConfigResolver resolver;
    /**
     * Latest JSON snapshot pushed by the page through getVideoState or videoProgress. It is null
     * until the first one arrives and is read for currentTime and duration.
     */
    private JSONObject playerData;
    private Stream stream;
    /**
     * Set by the single-config playMedia and returned by getCurrent; also passed with errors to
     * the event manager.
     */
    private MediaConfig config;
    @Override
    public String getSpeed() {
        return  SLPlayerBaseHelper.getPlaybackSpeed(this);
    }

    @Override
    public boolean setSpeed(String speed) {
        return SLPlayerBaseHelper.hasQuality(this, speed);
    }

    @Override
    public String getCurrentBitrate() {
        return SLPlayerBaseHelper.getDefaultQuality(this);
    }

    @Override
    public String[] getAvailableBitrates() {
        return SLPlayerBaseHelper.getQualities(this);
    }

    @Override
    public boolean setBitrate(String bitrate) {
        return SLPlayerBaseHelper.isSupported(this, bitrate);
    }

    @Override
    public void setVolume(int volume) {
        if (slWebPlayer != null) {
            // The int is concatenated into a script call, so the page's setVolume receives it as a
            // numeric literal.
            String url = "javascript:setVolume("+volume+")";
            slWebPlayer.loadUrl(url);
        }
    }

    @Override
    public int getVolume() {
        if (getActivity() == null) return 0;
        try {
            AudioManager amanager= (AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (amanager!=null) {
                int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
                final float maxint = maxVolume;
                final float curint = currentVolume;
                // Current music-stream volume as a percentage of its maximum, truncated: current 9
                // of max 15 gives 60.0 and returns 60.
                double res = (100.0 * curint) / maxint;
                return (int)res;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void mute(boolean muted) {
        SLPlayerHelper.setPlaying(this, muted);
    }

    @Override
    public boolean isMuted() {
        return SLPlayerHelper.isPlaying(this);
    }

    @Override
    public void retry() {
        if (slWebPlayer != null) {
            String url = "javascript:restore()";
            slWebPlayer.loadUrl(url);
        }
    }

    @Override
    public boolean hasPrevious() {
        return SLPlayerBaseHelper.isPaused(this);
    }

    @Override
    public void previous() {
        SLPlayerBaseHelper.releaseMedia(this);
    }

    @Override
    public boolean hasNext() {
        return SLPlayerBaseHelper.isMuted(this);
    }

    @Override
    public void next() {
        SLPlayerBaseHelper.clearState(this);
    }

    @Override
    public void restart() {
        if (slWebPlayer != null) {
            // Restart is a seek to position 0, not a reload of the page.
            String url = "javascript:seek(0)";
            slWebPlayer.loadUrl(url);
        }
    }

    @Override
    public boolean switchToSecondary() {
        return SLPlayerHelper.isEnded(this);
    }

    @Override
    public void showFullscreen() {
        // Sends event 18 when isFullscreen is true and 19 otherwise; the event is dropped silently
        // if the event manager has not been created yet.
        invokeEventFromOutside(isFullscreen ? 18 : 19);
    }

    @Override
    public boolean switchToLive() {
        return SLPlayerHelper.isReady(this);
    }

    @Override
    public void share() {

    }

    @Override
    public void close() {

    }

    @Override
    public void seekToEdge() {
        SLPlayerHelper.play(this);
    }

    @Override
    public void playMedia(MediaConfig config, RenderingObjects renderingObject, Pair<Integer, Long> frameSize, IMediaStatus lifeCycle) {
        this.config = config;
        // Only stores state. The page is loaded later in onViewCreated, which dereferences stream,
        // so this must run before the fragment's view is created.
        stream = ConfigLoader.get().getStream(config.getId());
    }

    @Override
    public void playMedia(MediaConfig[] mediaUrls, RenderingObjects renderingObject, Pair frameSize, IMediaStatus lifeCycle) {
        SLPlayerBaseHelper.prepareMedia(this, mediaUrls, renderingObject, frameSize, lifeCycle);
    }

    @Override
    public void playSimulive(MediaConfig config) {
        SLPlayerHelper.loadConfig(this, config);
    }

    /**
     * Created lazily in onViewCreated. Until then, addListener returns false, getLastStatus
     * returns null, and removeListener and the invoke helpers do nothing.
     */
    private EventManager eventManager = null;
    /**
     * Chooses the event code that showFullscreen sends.
     */
    private boolean isFullscreen = false;

    private void invokeErrorFromOutside(SAException exception) {
        if (null != eventManager)
            eventManager.invokeErrorFromOutside(config, exception);
    }

    private void invokeEventFromOutside(int event) {
        if (null != eventManager)
            eventManager.invokeEventFromOutside(event);
    }

    @Override
    public MediaConfig getCurrent() {
        return this.config;
    }

    @Override
    public boolean addListener(IMediaStatus listener) {
        if (eventManager != null)
            return eventManager.addListener(listener, "");
        else
            return false;
    }

    @Override
    public void removeListener(IMediaStatus listener) {
        if (null != eventManager)
            eventManager.removeListener(listener);
    }

    @Override
    public Status getLastStatus() {
        if (eventManager == null)
            return null;
        else
            return eventManager.getLastStatus();
    }

    @Override
    public int getState() {
        return -10;
    }

    @Override
    public void onMediaCompleted(IGenericListener listener) {
        SLPlayerBaseHelper.notifyLoaded(this, listener);
    }

    @Override
    public Object getPlayer() {
        return slWebPlayer;
    }

    @Override
    public int getPlayerType() {
        return 12;
    }

    @Override
    public long getPosition() {
        // currentTime from the latest page snapshot, in the units the page reports, which rewind
        // treats as seconds. getLong truncates a fractional value, so 12.7 becomes 12. A missing
        // key or no snapshot yields 0.
        try {
            if (null != playerData)
                return playerData.getLong("currentTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    @Override
    public long getDuration() {
        try {
            // Same rules as getPosition, reading the duration key instead.
            if (null != playerData)
                return playerData.getLong("duration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0l;
    }

    @Override
    public long getBufferedPosition() {
        return 0;
    }

    @Override
    public void play() {
        if (null != slWebPlayer)
            slWebPlayer.loadUrl("javascript:play()");
    }

    @Override
    public void pause() {
        if (null != slWebPlayer)
            slWebPlayer.loadUrl("javascript:pause()");
    }

    @Override
    public void stop() {
        if (null != slWebPlayer)
            slWebPlayer.loadUrl("javascript:destroy()");
    }

    @Override
    public void rewind() {
        // The configured step is divided by 1000, treating it as milliseconds and turning it into
        // whole seconds. A step under 1000 becomes 0, and the guard below then skips the seek.
        int time = ConfigLoader.get().getPlayerConfig().getRewind() / 1000;
        if (null != slWebPlayer && null != playerData && time > 0) {
            try {
                long timePos = playerData.getLong("currentTime");
                // Example: step 10000 gives 10, so currentTime 45 sends seek(35). No lower bound
                // is applied, so currentTime 5 sends seek(-5).
                long calculated = timePos - time;
                String url = "javascript:seek("+calculated+")";
                slWebPlayer.loadUrl(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void fastForward() {
        // Same conversion as rewind using the forward step: 15000 becomes 15, so currentTime 45
        // sends seek(60). The result is not capped at the duration.
        int time = ConfigLoader.get().getPlayerConfig().getForward() / 1000;
        if (null != slWebPlayer && null != playerData && time > 0) {
            try {
                long timePos = playerData.getLong("currentTime");
                long calculated = timePos + time;
                String url = "javascript:seek("+calculated+")";
                slWebPlayer.loadUrl(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void seekTo(long position) {
        if (slWebPlayer != null) {
            String url = "javascript:seek("+position+")";
            slWebPlayer.loadUrl(url);
        }
    }

    @Override
    public void setRenderingObject(RenderingObjects iRendering) {
        SLPlayerHelper.bindRendering(this, iRendering);
    }

    @Override
    public void updateChapterPlayback(@NonNull String ref) {
        SLPlayerHelper.setDataSource(this, ref);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.slike_web_view, container, false);
        initWidgets(view);

        return view;
    }

    private void initWidgets(View rootView) {
        slWebPlayer = (WebView) rootView.findViewById(R.id.slWebPlayer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard lets a recreated view keep the existing manager and its listeners instead of
        // replacing them.
        if (null == eventManager) {
            eventManager = new EventManager(this);
            eventManager.enableTimer(false);
        }

        resolver = ConfigResolver.get();
        slWebPlayer.setWebViewClient(webViewClient);
        enableHTML5AppCache(slWebPlayer.getContext());
        // stream must already have been set by playMedia(MediaConfig, ...), otherwise this throws
        // a NullPointerException.
        String url = String.format(WEBURL, ConfigLoader.get().getConfig().getApikey(), stream.getId() , ConfigLoader.get().getPlayerConfig().isSkipAd());
        loadWebURL(url);
    }

    /**
     * WebView.setWebContentsDebuggingEnabled exists from API 19, which matches this annotation.
     */
    @TargetApi(19)
    private void enableHTML5AppCache(Context con) {
        if (null == slWebPlayer)
            return;

        slWebPlayer.getSettings().setDomStorageEnabled(true);
        // 8 MiB, that is 8,388,608 bytes.
        slWebPlayer.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appcachePath = con.getFilesDir().getPath() + con.getPackageName() + "/cache";
        slWebPlayer.getSettings().setAppCachePath(appcachePath);
        slWebPlayer.getSettings().setAllowFileAccess(true);
        slWebPlayer.getSettings().setAppCacheEnabled(true);

        slWebPlayer.setWebViewClient(webViewClient);


        slWebPlayer.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        slWebPlayer.setWebChromeClient(new WebChromeClient());
        slWebPlayer.getSettings().setJavaScriptEnabled(true);
        // Serves cached resources even when stale and goes to the network only on a cache miss, so
        // an updated embed page may not be picked up while a cached copy exists.
        slWebPlayer.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Exposes the receiver to page script as the global JSReceiver. This relies on JavaScript
        // being enabled above, and its calls arrive on a WebView background thread.
        slWebPlayer.addJavascriptInterface(new JSReceiver(this), "JSReceiver");
        slWebPlayer.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        slWebPlayer.setLongClickable(false);

        // This is a static call, so it turns off remote debugging for every WebView in the app
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void getVideoState(String stateObj) {
        try {
            playerData = new JSONObject(stateObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoError(String message) {

    }

    @Override
    public void videoPaused() {

    }

    @Override
    public void videoResumed() {

    }

    @Override
    public void videoSeeking() {

    }

    @Override
    public void videoSeeked() {

    }

    @Override
    public void videoStarted() {

    }

    @Override
    public void videoEnded() {

    }

    @Override
    public void videoComplete() {

    }

    @Override
    public void videoStalled() {

    }

    @Override
    public void videoPrev() {

    }

    @Override
    public void videoNext() {

    }

    @Override
    public void videoProgress(String position) {
        try {
            playerData = new JSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void videoFullScreen() {

    }

    @Override
    public void videoMuted() {

    }

    @Override
    public void videoWaiting() {

    }

    /**
     * Each override only calls super, so page loads, errors and requests all get the default
     * WebView handling.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);

        }

    };

    /**
     * Any exception from WebView.loadUrl is printed and swallowed.
     */
    private void loadUrl(final String url) {
        try {
            slWebPlayer.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadWebURL(final String url) {
        if(null != slWebPlayer) {
            // Posting queues the load on the view's UI-thread message queue, which WebView
            // requires, so it runs after the current pass finishes; nothing loads if the WebView
            // is null.
            slWebPlayer.post(new Runnable() {
                @Override
                public void run() {

                    loadUrl(url);
                }
            });
        }
    }
}
