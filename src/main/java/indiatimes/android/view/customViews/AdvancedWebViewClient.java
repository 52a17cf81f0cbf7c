/*
 * Routes WebView callbacks for the owning web view to that view's optional userClient, and falls
 * back to WebViewClient's default when no userClient is set. It also keeps page state on the
 * owning view. onPageFinished clears loading and records currentUrl, and onReceivedError stamps
 * lastErrorTime, so page callbacks within the next 500 ms leave the fragment's web view hidden.
 * URL loading is filtered through the view's allowedHosts list, and this client loads allowed URLs
 * itself rather than leaving it to WebView.
 */
package indiatimes.android.view.customViews;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import web.BaseWebViewClient;

import indiatimes.android.view.fragment.AdvancedWebViewFragment;

public final class AdvancedWebViewClient extends WebViewClient {
    public AdvancedWebViewClient(IndiatimesAdvancedWebView webView) {
        super();
        this.webView = webView;
    }

    // The web view this client belongs to.
    public final IndiatimesAdvancedWebView webView;

    @Override
    public void doUpdateVisitedHistory(final WebView webView, final String url, final boolean isReload) {
        // Most callbacks here follow this pattern: a set userClient replaces the default behaviour
        // entirely, so super runs only when no userClient exists.
        if (this.webView.userClient != null) {
            this.webView.userClient.doUpdateVisitedHistory(webView, url, isReload);
        } else {
            super.doUpdateVisitedHistory(webView, url, isReload);
        }
    }

    @Override
    public void onFormResubmission(final WebView view, final Message dontResend, final Message resend) {
        if (webView.userClient != null) {
            webView.userClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        if (webView.userClient != null) {
            webView.userClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Cleared before the user client is called, so the finished state is already in place when
        // it runs.
        webView.loading = false;
        // Takes the view's current URL rather than the callback argument; shouldOverrideUrlLoading
        // compares later navigations against this value to compute newPage.
        webView.currentUrl = view.getUrl();
        // Shows the web view only when no error was recorded in the last 500 ms. With an error at
        // t=1000, a finish at t=1400 gives 1500 >= 1400 and the view stays hidden, while a finish
        // at t=1600 shows it. pageListener must be an AdvancedWebViewFragment for the cast to
        // succeed.
        if (!(webView.lastErrorTime + 500L >= System.currentTimeMillis())) {
            if (webView.pageListener != null) {
                ((AdvancedWebViewFragment) webView.pageListener).getBinding().webview.setVisibility(View.VISIBLE);
            }
        }
        if (webView.userClient != null) {
            webView.userClient.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // Uses the same 500 ms error window as onPageFinished, so a page start right after a
        // failure does not show the view again.
        if (!(webView.lastErrorTime + 500L >= System.currentTimeMillis())) {
            if (webView.pageListener != null) {
                ((AdvancedWebViewFragment) webView.pageListener).getBinding().webview.setVisibility(View.VISIBLE);
            }
        }
        if (webView.userClient != null) {
            webView.userClient.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(final WebView webView, final int errorCode, final String description,
                                final String failingUrl) {
        // Recorded even when a user client handles the error, because the page callbacks read this
        // timestamp; super is never called here.
        this.webView.lastErrorTime = System.currentTimeMillis();
        if (this.webView.userClient != null) {
            this.webView.userClient.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedHttpAuthRequest(final WebView webView, final HttpAuthHandler handler, final String host,
                                          final String realm) {
        if (this.webView.userClient != null) {
            this.webView.userClient.onReceivedHttpAuthRequest(webView, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(webView, handler, host, realm);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void onReceivedLoginRequest(final WebView view, final String realm, final String account, final String args) {
        if (webView.userClient != null) {
            webView.userClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onScaleChanged(final WebView view, final float oldScale, final float newScale) {
        if (webView.userClient != null) {
            webView.userClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onUnhandledKeyEvent(final WebView view, final KeyEvent event) {
        if (webView.userClient != null) {
            webView.userClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        if (webView.userClient != null) {
            // The user client's result is returned unchanged, so a null response lets WebView load
            // the resource normally.
            return webView.userClient.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (webView.userClient != null) {
            return webView.userClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideKeyEvent(final WebView view, final KeyEvent event) {
        if (webView.userClient != null) {
            return webView.userClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // An empty host list allows every host; otherwise the host or one of its parents must be listed
        boolean allowed = webView.allowedHosts.size() == 0;
        if (!allowed) {
            // A URL without a host yields null and matches no entry, so it is blocked whenever the
            // list is non-empty.
            String host = Uri.parse(url).getHost();
            for (String allowedHost : webView.allowedHosts) {
                // Matches the exact host or any subdomain, and the leading dot keeps lookalike
                // suffixes out. With the entry abc.in, news.abc.in passes and xabc.in does not.
                if (host != null && (host.equals(allowedHost) || host.endsWith("." + allowedHost))) {
                    allowed = true;
                    break;
                }
            }
        }
        if (allowed) {
            if (webView.userClient != null) {
                // A navigation counts as a new page only while a load is in progress and the
                // target differs from the URL recorded at the last page finish.
                boolean newPage = webView.loading && !url.equals(webView.currentUrl);
                // A BaseWebViewClient gets the handleUrl call with the newPage flag; any other
                // client gets the plain shouldOverrideUrlLoading callback.
                boolean webViewHandlerSet = webView.userClient instanceof BaseWebViewClient;
                boolean res;
                if (webViewHandlerSet) {
                    res = ((BaseWebViewClient) webView.userClient).handleUrl(view, url, newPage);
                } else {
                    res = webView.userClient.shouldOverrideUrlLoading(view, url);
                }
                if (res) {
                    return true;
                }
            }

            // Allowed URLs that no client handled are loaded explicitly and true is returned, so
            // WebView never navigates on its own from this callback.
            view.loadUrl(url);
            return true;
        }

        // A host outside the list is consumed without loading anything, which blocks the
        // navigation.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        // The request form passes the URL string to the string form and always reports the
        // navigation as handled, whatever that form returns. url stays null if the request or its
        // URL is null.
        String url = null;
        if (request != null) {
            if (request.getUrl() != null) {
                url = request.getUrl().toString();
            }
        }
        shouldOverrideUrlLoading(view, url);
        return true;
    }
}
