/*
 * Exposes a fixed set of methods to JavaScript running in a WebView and forwards each call
 * unchanged to the JSInterface given at construction. WebPlayer registers an instance under the
 * name JSReceiver, so page script drives WebPlayer's callbacks through it. Every method skips the
 * call when the interface is null.
 */
package in.slike.player.v3.webplayer;

import android.webkit.JavascriptInterface;

public class JSReceiver {
    private static String TAG = "INZI";

    /**
     * May be null; each bridge method checks it before forwarding, so a null target turns every
     * call into a no-op.
     */
    private JSInterface jsInterface;

    public JSReceiver(JSInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    @JavascriptInterface
    public void getVideoState(String message) {
        if (null != jsInterface)
            jsInterface.getVideoState(message);
    }

    @JavascriptInterface
    public void videoComplete() {
        if (null != jsInterface)
            jsInterface.videoComplete();
    }
    @JavascriptInterface
    public void videoEnded() {
        if (null != jsInterface)
            jsInterface.videoEnded();
    }
    @JavascriptInterface
    public void videoError(String message) {
        if (null != jsInterface)
            jsInterface.videoError(message);
    }

    @JavascriptInterface
    public void videoFullScreen() {
        if (null != jsInterface)
            jsInterface.videoFullScreen();
    }

    @JavascriptInterface
    public void videoMuted() {
        if (null != jsInterface)
            jsInterface.videoMuted();
    }

    @JavascriptInterface
    public void videoNext() {
        if (null != jsInterface)
            jsInterface.videoNext();
    }


    @JavascriptInterface
    public void videoPaused() {
        if (null != jsInterface)
            jsInterface.videoPaused();
    }

    @JavascriptInterface
    public void videoPrev() {
        if (null != jsInterface)
            jsInterface.videoPrev();
    }

    @JavascriptInterface
    public void videoProgress(String data) {
        if (null != jsInterface)
            jsInterface.videoProgress(data);
    }

    @JavascriptInterface
    public void videoResumed() {
        if (null != jsInterface)
            jsInterface.videoResumed();
    }

    @JavascriptInterface
    public void videoSeeked() {
        if (null != jsInterface)
            jsInterface.videoSeeked();
    }

    @JavascriptInterface
    public void videoSeeking() {
        if (null != jsInterface)
            jsInterface.videoSeeking();
    }

    @JavascriptInterface
    public void videoStalled() {
        if (null != jsInterface)
            jsInterface.videoStalled();
    }

    @JavascriptInterface
    public void videoStarted() {
        if (null != jsInterface)
            jsInterface.videoStarted();
    }

    @JavascriptInterface
    public void videoWaiting() {
        if (null != jsInterface)
            jsInterface.videoWaiting();
    }
}
