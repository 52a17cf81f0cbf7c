/*
 * A WebView that renders HTML fragments inside a fixed page wrapper with injected CSS, and reports
 * page events and link taps to listeners instead of navigating. init is called from both
 * constructors. It installs a touch filter, a client that takes over http links, a chrome client
 * that moves custom views into a full-screen dialog, and the JavaScript and cache settings.
 * setHtmlData normalises src attributes and loads the wrapped document. PageViewClient then calls
 * the PageLoadListener on finish or error, and sends link taps to the URLClickListener first, or
 * else to the weakly held LinkOpenedListener.
 */
package indiatimes.android.view.customViews;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.util.ui.CommonUtilsKt;
import util.ScreenSpec;

import com.ixvevel.indiatimes.R;

import java.lang.ref.WeakReference;

public class IndiatimesWebView extends WebView {

    public PageLoadListener webViewListener;
    public WeakReference<LinkOpenedListener> listenerRef;
    public Dialog customViewDialog;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public String htmlHead = "<html><head>";
    /**
     * Injected between htmlHead and bodyStart. Images are stretched to full width, and iframe
     * width is reduced by twice the ScreenSpec margin read when the view is created; for example,
     * a margin of 16 subtracts 32 px.
     */
    public String styleHead =
            "<style>img{display: inline; height: auto !important; width: 100% !important;}" +

                    //Make iframe responsive with margin
                    "iframe{display: inline;  width: calc(100% - +" + (ScreenSpec.get().margin * 2) + "px) !important;}" +

                    //Set font, line height, alignment and text color
                    "body, p, div, a, span{" +
                    "font-family: sans-serif-regular !important; " +
                    "line-height: 1.6 !important; " +
                    "text-align: left !important; " +
                    "color: #242c37 !important;" +
                    "}" +

                    //Add link color
                    "a{" +
                    "color: #1154fb !important; " +
                    "text-decoration: none !important;" +
                    "}" +
                    "</style>";
    public String bodyStart = "</head><body style=\"margin: 0; padding: 0\">";
    public String bodyEnd = "</body></html>";
    public float lastTouchX;
    public Context context;
    public URLClickListener urlClickListener;

    @SuppressWarnings("deprecation")
    @SuppressLint({"SetJavaScriptEnabled", "addJavascriptInterface"})
    public void init(Context context) {
        this.context = context;

        CommonUtilsKt.fixChromeUserAgent(this);
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(touchListener);
        //Set Web View Client
        setWebViewClient(new PageViewClient());
        //Set web chrom client
        setWebChromeClient(new CustomViewChromeClient());

        //Enable Java Script
        //noinspection deprecation
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // This ON_DEMAND call replaces the ON value set on the line before it.
        getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        getSettings().setJavaScriptEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    public PageLoadListener getWhatsHotWebViewListener() {
        return webViewListener;
    }

    public String html;

    public interface PageLoadListener {
        void onPageFinished2();

        void onReceivedError2();
    }

    public interface LinkOpenedListener {

        void onLinkOpened();
    }

    public IndiatimesWebView(Context context) {
        super(context);
        init(context);
    }

    public IndiatimesWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setHtmlData(String html) {
        this.html = html;
        this.html = this.html.replaceAll("src=\" ", "src=\"");
        this.html = this.html.replaceAll("src=\"//", "src=\"https://");
        Log.i("IndiatimesWebView", this.html);
        // The asset base URL makes relative references in the fragment resolve against the app's
        // bundled assets.
        loadDataWithBaseURL("file:///android_asset/", htmlHead + styleHead + bodyStart + this.html + bodyEnd, "text/html", "UTF-8", null);
    }

    public void setIndiatimesWebViewListener(PageLoadListener listener) {
        webViewListener = listener;
    }

    public void setListener(LinkOpenedListener listener) {
        // Held weakly, so the caller must keep its own reference; otherwise the listener may be
        // collected and link taps then go unreported.
        listenerRef = new WeakReference<>(listener);
    }

    public void setOnURLClickListener(URLClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    public interface URLClickListener {
        void onUrlClick(String url);
    }

    public final class PageViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only URLs starting with http, which also covers https, are taken over and reported;
            // anything else returns false and WebView loads it itself. A set URLClickListener
            // takes precedence over the LinkOpenedListener.
            if (url != null && url.startsWith("http")) {
                if (urlClickListener != null) {
                    urlClickListener.onUrlClick(url);
                } else if (listenerRef != null && listenerRef.get() != null) {
                    LinkOpenedListener listener = listenerRef.get();
                    Uri.parse(url);
                    listener.onLinkOpened();
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webViewListener != null) {
                webViewListener.onPageFinished2();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (webViewListener != null) {
                webViewListener.onReceivedError2();
            }
        }
    }

    public final class CustomViewChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Hides the web view and places the custom view in the video_view frame of a
            // full-screen dialog. If context is null no dialog is built, but the callback is still
            // stored.
            setVisibility(View.GONE);
            if (context != null) {
                customViewDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                customViewDialog.setContentView(R.layout.video_dialogue_box);
                customViewDialog.setTitle("");
                FrameLayout frame = (FrameLayout) customViewDialog.findViewById(R.id.video_view);
                frame.addView(view);
                customViewDialog.show();
            }
            customViewCallback = callback;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            // Relies on onShowCustomView having stored the callback and built the dialog
            // beforehand.
            super.onHideCustomView();
            setVisibility(View.VISIBLE);
            customViewCallback.onCustomViewHidden();
            customViewDialog.dismiss();
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes any multi-pointer event before WebView sees it, so pinch
            // gestures never reach it.
            if (event.getPointerCount() > 1) {
                //Multi touch detected
                return true;
            }

            // keep the gesture on the horizontal position where it started
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchX = event.getX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // forces the last horizontal event
                    event.setLocation(lastTouchX, event.getY());
                    break;
            }

            // Returning false passes the adjusted event on to WebView, which therefore sees only
            // vertical movement within a single-finger gesture.
            return false;
        }
    };


}
