/*
 * The constructors turn on JavaScript and DOM storage and install the view's own client through
 * super.setWebViewClient. The overridden setWebViewClient only stores a screen's client in
 * userClient and never replaces the view's own client. The other setters forward to WebSettings or
 * CookieManager, and loadUrl marks the load as started and sends the stored headers.
 */
package indiatimes.android.view.customViews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The web view of the in-app web page (AdvancedWebViewFragment). Its own client
 * (AdvancedWebViewClient) watches loading and errors, opens only links on the allowed hosts (all
 * hosts while the list is empty) and hands every callback on to the client the screen sets; the
 * extra HTTP headers go with each page it loads.
 */
public class IndiatimesAdvancedWebView extends WebView {

    /** The screen that shows this view; AdvancedWebViewClient shows the view through it. */
    public interface Callback {
    }

    public Callback pageListener;
    /** The client that the screen set with setWebViewClient. */
    public WebViewClient userClient;
    /**
     * Host names, public and final so that screens edit the list in place.
     */
    public final List<String> allowedHosts = new LinkedList<>();
    /**
     * Maps each header name to its value; adding the same name again replaces the earlier value.
     */
    public final Map<String, String> httpHeaders = new HashMap<>();
    /** True from a load's start until its page has finished. */
    public boolean loading;
    public String currentUrl;
    /** When the last load error arrived (System.currentTimeMillis), 0 before any. */
    public long lastErrorTime;

    public IndiatimesAdvancedWebView(Context context) {
        super(context);
        init();
    }

    public IndiatimesAdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        super.setWebViewClient(new AdvancedWebViewClient(this));
        setDownloadListener(new DownloadStartListener(this));
    }

    public void setListener(Activity activity, Callback callback) {
        this.pageListener = callback;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.userClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // False blocks http content on https pages; true always loads it.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is a process-wide singleton, so this switch affects every web view of the
        // app, not only this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike the switch above, third-party cookies are set per web view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void addHttpHeader(String name, String value) {
        this.httpHeaders.put(name, value);
    }

    /** The screen passes the address from its arguments, which may be missing. */
    @Override
    public void loadUrl(@Nullable String url) {
        // Set before the load starts, so the client already sees a load in progress when its
        // callbacks arrive.
        this.loading = true;
        // Only this one-argument form adds the headers; a caller that uses the two-argument
        // overload sends its own map instead.
        super.loadUrl(url, this.httpHeaders);
    }
}
