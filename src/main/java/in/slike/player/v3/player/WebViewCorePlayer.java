/*
 * Plays a stream by embedding a WebView in the caller's FrameLayout and loading an embed page URL
 * built from the configured API key and the stream id. playVideo first releases any earlier
 * WebView, so this object keeps at most one attached. It then configures caching, JavaScript and
 * rendering, and posts the load to the view's queue. releaseVideo detaches and destroys the view.
 * Both methods touch views, so they belong on the main thread.
 */
package in.slike.player.v3.player;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.Stream;

public final class WebViewCorePlayer {

    private static final String TAG = "WebViewCorePlayer";
    private WebView webView = null;
    private Stream stream = null;
    /**
     * The first %s takes the API key and the second the stream id, in that order.
     */
    private static final String WEBURL = "https://player.example/sdk/v3/embed.html?apiKey=%s&videoid=%s&skipad=true&skipAnalytics=true&playlist=false";
    private FrameLayout layout = null;
    /**
     * Every override only calls the default behavior, so loading, errors and requests are handled
     * as with a plain WebViewClient.
     */
    private WebViewClient webViewClient =
            new WebViewClient() {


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
     * Returns early without a WebView. Besides the app cache it enables DOM storage, file access
     * and JavaScript, and sets rendering and cache mode. The cache cap is 1024 × 1024 × 8 =
     * 8,388,608 bytes. LOAD_CACHE_ELSE_NETWORK serves cached resources even when they are expired.
     */
    private void enableHTML5AppCache(Context context) {

        if(webView == null)
            return;

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        webView.getSettings().setAppCachePath(context.getFilesDir().getPath() + context.getPackageName() + "/cache");
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setLongClickable(false);
        WebView.setWebContentsDebuggingEnabled(false);
    }



    /**
     * Any exception from loadUrl is swallowed with no report to the caller.
     */
    private void loadUrlNow(String url) {
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    /**
     * Posting defers the load until the view's message queue runs it; with no WebView, nothing is
     * posted.
     */
    private void loadWebURL(final String url) {
        if (webView != null)
            webView.post(new Runnable() {
                @Override
                public void run() {
                    loadUrlNow(url);
                }
            });
    }

    public void playVideo(FrameLayout layout, Stream stream) {
        // Releasing first keeps a previous WebView from staying attached to its old layout.
        releaseVideo();

        this.layout = layout;
        webView = new WebView(layout.getContext());
        this.layout.addView(webView);
        this.stream = stream;

        webView.setWebViewClient(webViewClient);
        enableHTML5AppCache(webView.getContext());
        // The stream's id fills the second placeholder, so stream must be non-null here.
        final String newUrl = String.format(WEBURL, ConfigLoader.get().getConfig().getApikey(), stream.getId());
        loadWebURL(newUrl);
    }

    public void releaseVideo() {

        // The client is cleared and loading stopped so no callbacks reach a view being torn down.
        // The view is removed from its parent before destroy, as WebView.destroy requires.
        if (layout != null && webView != null) {
            webView.setWebViewClient(null);
            webView.stopLoading();
            layout.removeView(webView);
            webView.destroy();
        }

        // Both fields are nulled even if only one was set, so the next playVideo starts from a
        // clean state.
        webView = null;
        layout = null;
    }
}
