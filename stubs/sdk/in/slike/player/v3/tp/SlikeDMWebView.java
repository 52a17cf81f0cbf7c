// Stand-in for the third-party video host's player web view (its player library is not served).
package in.slike.player.v3.tp;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the third-party video host's player web view that the SDK's SlikeDMView drives
 * (its player library is not served). It is a plain WebView that loads no player: a load reports
 * the host's "error" event to the listener, and the controls only keep their state.
 */
public class SlikeDMWebView extends WebView {

    /** The host player's events: a name and its values. */
    public interface EventListener {
        void onEvent(String event, HashMap<String, String> data);
    }

    private EventListener eventListener;
    private boolean playWhenReady;
    private boolean muted;
    private float volume = 1f;

    public SlikeDMWebView(Context context) {
        super(context);
    }

    public SlikeDMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(EventListener listener) {
        eventListener = listener;
    }

    public void load(String videoId, Map<String, ?> params, Map<String, String> headers) {
        if (eventListener != null) {
            eventListener.onEvent("error", new HashMap<>());
        }
    }

    public void play() {
        playWhenReady = true;
    }

    public void pause() {
        playWhenReady = false;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void mute() {
        muted = true;
    }

    public void unmute() {
        muted = false;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void seek(double time) {
    }

    public double getDuration() {
        return 0;
    }

    public double getPosition() {
        return 0;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setFullscreenButton(boolean fullscreen) {
    }

    public void release() {
        eventListener = null;
        destroy();
    }
}
