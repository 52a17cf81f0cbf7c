package web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page client that the advanced web view (IndiatimesAdvancedWebView) asks about each link it
 * may open, telling it whether the link arrives while a page is still loading.
 */
public abstract class BaseWebViewClient extends WebViewClient {

    /**
     * Returns true when the client has handled the link itself, so the web view does not load it.
     */
    public abstract boolean handleUrl(WebView webView, String url, boolean reloadIfSameUrl);
}
