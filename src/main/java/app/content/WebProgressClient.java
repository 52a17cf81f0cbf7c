/*
 * A WebChromeClient for one WebActivity that clears its view model's loading flag when progress
 * reaches 100; lower values leave it unchanged, and it never sets loading to true.
 */
package app.content;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import indiatimes.android.view.activity.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebProgressClient extends WebChromeClient {
    public final WebActivity activity;

    public WebProgressClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public void onProgressChanged(final WebView webView, final int arg) {
        Intrinsics.checkNotNullParameter(webView, "view");
        super.onProgressChanged(webView, arg);
        // Hide the loading state once the page is fully loaded.
        if(arg==100){
            // Only exactly 100 counts; for example, 99 leaves loading on, and a second 100 just
            // writes false again.
            final WebActivity webActivity = activity;
            final int defaultFlag = WebActivity.defaultFlag;
            webActivity.getViewModel().loading.setValue(Boolean.FALSE);
        }
    }
}
