/*
 * Hosts a Facebook video player inside a WebView by filling placeholders in a bundled HTML
 * template and loading it, then drives playback by running JavaScript functions in that page.
 * initialize(url, listener) stores the listener, configures the WebView, registers the bridge
 * object and posts the template load. Commands such as play, seek and setVolume go out as
 * javascript: URLs. Events come back through FacebookBridging, which converts seconds and
 * fractions into milliseconds and percentages before handing them to the FacebookListener. The
 * auto-play, text and caption flags are read only when the template is built, so setting them
 * afterwards has no effect on the page already loaded.
 */
package in.slike.player.v3.tp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import in.slike.player.v3.R;
import in.slike.player.v3core.ConfigLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

public class SlikeFBWebView extends WebView implements View.OnLayoutChangeListener {
    private final String TAG = "FBPlayer";
    private FacebookBridging bridging = new FacebookBridging();
    /**
     * Last laid-out size in pixels, updated by onLayoutChange.
     */
    public int wd, ht;
    private static Field sConfigCallback;

    static {
        // If the lookup fails for any reason the exception is swallowed and sConfigCallback stays
        // null.
        try {
            Class<?> sdkClass = Class.forName("android.webkit.BrowserFrame");
            sConfigCallback = sdkClass.getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);
        } catch (Exception e) {
            // ignore
        }
    }

    private boolean AUTO_PLAY = false;
    private boolean SHOW_TEXT = false;
    private boolean SHOW_CAPTIONS = false;
    private FacebookListener fbListener;

    private boolean isReady = false;

    public void initialize(final String url, FacebookListener listener) {
        // A null listener keeps whatever listener was stored before.
        if (listener != null) {
            fbListener = listener;
        }

        // Anything not starting with "http" is treated as a video id, so "123" becomes the
        // Facebook videos path ending in "/123".
        this.initialize(url.startsWith("http") ? url : "https://www.facebook.com/facebook/videos/" + url);
        addOnLayoutChangeListener(this);
    }

    public static final void loadHtml(final SlikeFBWebView webView, final String data) {
        webView.loadDataHtml(data);
    }

    /**
     * Returns an empty string if reading or substituting throws, so the WebView then loads an
     * empty page.
     */
    private String getVideoHTML(final String url) {
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.players);
            InputStreamReader inputreader = new InputStreamReader(inputStream, "utf-8");
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line;
            StringBuilder text = new StringBuilder();

            while ((line = buffreader.readLine()) != null) {
                text.append(line);
                text.append("\n");
            }
            inputStream.close();

            // The URL is HTML-encoded so its characters cannot break the template markup. Width
            // and height are converted from pixels to density-independent units, e.g. 1080 px at
            // density 3.0 gives 360, and are zero if the view has not been measured yet.
            String htmlTemplate = text.toString().replace("{video_url}", TextUtils.htmlEncode(url))
                    .replace("{width}", (int) (getMeasuredWidth() / getResources().getDisplayMetrics().density) + "")
                    .replace("{height}", (int) (getMeasuredHeight() / getResources().getDisplayMetrics().density) + "")
                    .replace("{auto_play}", valueOf(isAutoPlay()))
                    .replace("{show_text}", valueOf(isShowText()))
                    .replace("{show_captions}", valueOf(isShowCaptions()));
            String fbid = ConfigLoader.get().getPlayerConfig().getFbid();
            // With no configured app id a warning is logged and a fixed fallback string is
            // substituted.
            if (fbid.isEmpty()) {
                Log.w("Slike WARNING", "Please add your own facebook app id.");
                fbid = "YOUR_FACEBOOK_APP_ID";
            }
            htmlTemplate = htmlTemplate.replace("{app_id}", fbid);
            return htmlTemplate;
        } catch (Exception e) {
            return "";
        }
    }

    private void loadDataHtml(final String url) {
        loadDataWithBaseURL("https://video-host.example", getVideoHTML(url), "text/html", "utf-8", null);
    }

    private void setSize(int w, int h) {
        wd = w;
        ht = h;
    }

    /**
     * Null becomes the text "null" instead of throwing.
     */
    public static String valueOf(Object object) {
        return object == null ? "null" : object.toString();
    }

    /**
     * The result is written to the page console, not returned; callers receive values only through
     * the bridge callbacks.
     */
    public void getDuration() {
        loadUrl("javascript:console.log(getDuration())");
    }

    public void getPosition() {
        loadUrl("javascript:console.log(getPosition())");
    }

    public void getVolume() {
        loadUrl("javascript:console.log(getVolume())");
    }

    public void initialize(final String url) {
        @SuppressLint("SetJavaScriptEnabled") final WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Page scripts reach the bridge under the global name FacebookInterface; its methods run
        // on a WebView background thread, not the UI thread.
        this.addJavascriptInterface(bridging, "FacebookInterface");
        this.setBackgroundColor(Color.BLACK);
        this.setLongClickable(true);

        // Loading is posted to the view's message queue rather than done here, so the template
        // reads the view size later than this call.
        post(() -> loadHtml(this, url));
    }

    public boolean isAutoPlay() {
        return AUTO_PLAY;
    }

    public void isMuted() {
        loadUrl("javascript:console.log(isMuted())");
    }

    public boolean isShowCaptions() {
        return SHOW_CAPTIONS;
    }

    public boolean isShowText() {
        return SHOW_TEXT;
    }

    public void mute() {
        loadUrl("javascript:muteVideo()");
    }

    public void seek(long time) {
        // Milliseconds are converted to seconds for the page, e.g. 1500 becomes 1.5.
        loadUrl("javascript:seekVideo(" + (double) (time / 1000.0) + ")");
    }

    public void setAutoPlay(final boolean AUTO_PLAY) {
        this.AUTO_PLAY = AUTO_PLAY;
    }

    public void setShowCaptions(final boolean SHOW_CAPTIONS) {
        this.SHOW_CAPTIONS = SHOW_CAPTIONS;
    }

    public void setShowText(final boolean SHOW_TEXT) {
        this.SHOW_TEXT = SHOW_TEXT;
    }

    public void setVolume(int vol) {
        // -1 is treated as full volume; the 0 to 100 value is scaled to a fraction, e.g. 50
        // becomes 0.5.
        if (vol == -1) vol = 100;
        loadUrl("javascript:setVolume(" + ((float) vol / 100.0) + ")");
    }

    public void unmute() {
        loadUrl("javascript:unMuteVideo()");
    }

    public SlikeFBWebView(Context context) {
        super(context);
    }

    public SlikeFBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play() {
        this.loadUrl("javascript:playVideo()");
    }

    public void pause() {
        this.loadUrl("javascript:pauseVideo()");
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        setSize(right - left, bottom - top);
    }


    /**
     * Each method forwards one page event to fbListener, converting units where the page reports
     * seconds or fractions.
     */
    public class FacebookBridging {

        private FacebookBridging() {
        }

        @JavascriptInterface
        public void onVolume(final int val) {
            fbListener.onVolume((int) (val * 100.0));
        }

        @JavascriptInterface
        public void onPosition(final String pos) {
            // Seconds arrive as text and become milliseconds, e.g. "12.5" gives 12500; text that
            // is not a number throws NumberFormatException.
            fbListener.onPosition((long) (Double.parseDouble(pos) * 1000));
        }

        @JavascriptInterface
        public void onDuration(final String dura) {
            fbListener.onDuration((long) (Double.parseDouble(dura) * 1000));
        }

        @JavascriptInterface
        public void onLoaded() {
            fbListener.onLoaded();
        }

        @JavascriptInterface
        public void onError(final String err) {
            fbListener.onError(new Exception(err));
        }

        @JavascriptInterface
        public void onFinishedPlaying(final String val) {
            fbListener.onFinishPlaying();
        }

        @JavascriptInterface
        public void onFinishedBuffering(final String val) {
            fbListener.onFinishBuffering();
        }

        @JavascriptInterface
        public void onMuted(final String val) {
            // Only text equal to "true", ignoring case, counts as muted.
            fbListener.onMuted(Boolean.parseBoolean(val));
        }

        @JavascriptInterface
        public void onPaused(final String val) {
            fbListener.onPaused();
        }

        @JavascriptInterface
        public void onStartBuffering(final String val) {
            fbListener.onStartBuffer();
        }

        @JavascriptInterface
        public void onStartPlaying(final String val) {
            fbListener.onStartPlaying();
        }

    }

    public interface FacebookListener {
        void onVolume(int vol);

        void onPosition(long pos);

        void onDuration(long duration);

        void onError(Exception err);

        void onMuted(boolean m);

        void onLoaded();

        void onStartPlaying();

        void onStartBuffer();

        void onFinishPlaying();

        void onFinishBuffering();

        void onPaused();
    }

    /**
     * Reapplies the stored wd and ht without changing them.
     */
    public void setSize() {
        setSize(wd, ht);
    }
}
