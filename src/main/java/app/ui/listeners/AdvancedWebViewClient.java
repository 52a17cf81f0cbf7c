/*
 * Decides how URLs requested in the fragment's web view are loaded. Non-http URLs are sent out as
 * a VIEW intent for another app to open, and http(s) URLs fall through to the base client's
 * handling. shouldOverrideUrlLoading passes false for reloadIfSameUrl, so the branch that hands
 * newsportal URLs to the fragment's view model runs only when handleUrl is called directly with
 * true.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import indiatimes.android.view.fragment.AdvancedWebViewFragment;

import web.BaseWebViewClient;

public final class AdvancedWebViewClient extends BaseWebViewClient {
    public final AdvancedWebViewFragment fragment;

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, url, false);
    }

    @Override
    public final boolean handleUrl(WebView webView, String url, boolean reloadIfSameUrl) {
        Log.i("shouldOverridUrlLoading", url);
        // Only the prefix is checked, so both http and https take the web branch, while a URL such
        // as tel:123 or mailto:x takes the intent branch.
        if (!url.startsWith("http")) {
            // Non-web schemes are handed to whatever app can open them
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                this.fragment.startActivity(intent);
            } catch (SecurityException ignored) {
            } catch (ActivityNotFoundException ignored) {
            }

            // Returns true even when no app could take the intent, so the web view never tries to
            // load the non-web URL itself.
            return true;
        } else {
            if (reloadIfSameUrl) {
                if (url.startsWith("https://www.newsportal.example/")) {
                    // The view model performs the load, and returning true stops the web view from
                    // also loading it.
                    this.fragment.viewModel.loadUrl(url);
                    return true;
                }
            }

            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * The empty body replaces the base client's handling of finished pages.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
    }

    public AdvancedWebViewClient(AdvancedWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
