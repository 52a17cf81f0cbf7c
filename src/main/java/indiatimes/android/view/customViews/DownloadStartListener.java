/*
 * Receives download starts from the web view it was built with, and on each one passes the URL,
 * content disposition and MIME type to URLUtil.guessFileName, doing nothing further.
 */
package indiatimes.android.view.customViews;

import android.webkit.DownloadListener;
import android.webkit.URLUtil;

public final class DownloadStartListener implements DownloadListener {

    public DownloadStartListener(IndiatimesAdvancedWebView webView) {
        this.webView = webView;
    }

    // The web view this listener belongs to.
    public final IndiatimesAdvancedWebView webView;

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        URLUtil.guessFileName(url, contentDisposition, mimetype);
    }
}
