/*
 * Shows the hosting web fragment's progress bar while a page loads. While progress is below 100
 * the bar is visible and tracks the value, and at exactly 100 it is hidden. The fragment's binding
 * is read on each update, so its view must exist while pages load.
 */
package app.ui.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import indiatimes.android.view.fragment.AdvancedWebViewFragment;

/**
 * Most of the events are being handled inside the AdvancedWebViewClient
 * but onProgressChanged event is being handled inside the AdvancedWebChromeClient
 */

public final class AdvancedWebChromeClient extends WebChromeClient {

    public final AdvancedWebViewFragment fragment;

    public AdvancedWebChromeClient(AdvancedWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress < 100) {
           fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
           fragment.getBinding().progressBar.setProgress(newProgress);
        } else if (newProgress == 100) {
            // Values above 100 match neither branch and leave the bar as it was.
            fragment.getBinding().progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // Only delegates to the base class; the title is not used here.
        super.onReceivedTitle(view, title);
    }
}
