/*
 * A WebViewClient bound to one WebActivity that drives the view model's loading, empty and message
 * state from page events. onReceivedError ignores subresource failures. A main-frame failure sets
 * hasError, hides the web view and fills the view model with an error message and a retry label.
 * onPageFinished shows the web view only when no main-frame error has been seen, then clears
 * loading. Both callbacks read activity.webView and throw through
 * throwUninitializedPropertyAccessException while it is still null.
 */
package app.content;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.activity.WebActivity;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.widget.ContentViewModel;

public final class WebErrorClient extends WebViewClient {
    /**
     * Set by a main-frame load error and never reset here, so a later onPageFinished keeps the web view
     * hidden.
     */
    public boolean hasError;
    public final WebActivity activity;

    public WebErrorClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override public void onPageFinished(final WebView view, final String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        if(!hasError){
            final View webView = activity.webView;
            // A null webView means the activity's property is not yet set; the throw ends the
            // callback, so loading is not cleared.
            if(webView==null) {
                Intrinsics.throwUninitializedPropertyAccessException("webview");
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        }
        WebActivity webActivity = activity;
        final int defaultFlag = WebActivity.defaultFlag;
        // Runs for successful and failed loads alike, as long as the visibility step did not
        // throw.
        webActivity.getViewModel().loading.setValue(Boolean.FALSE);
    }

    @Override public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        super.onReceivedError(view, request, error);
        // Failed images, scripts or frames return here and leave the page and state untouched.
        if(!request.isForMainFrame()){
            return;
        }
        // Set before any UI change, so an onPageFinished for the same load still keeps the view
        // hidden.
        hasError = true;
        WebActivity webActivity = activity;
        int defaultFlag = WebActivity.defaultFlag;
        webActivity.getViewModel().loading.setValue(false);
        final View webView = activity.webView;
        if(webView==null){
            Intrinsics.throwUninitializedPropertyAccessException("webview");
        } else {
            // Gone, so the hidden page takes no layout space.
            webView.setVisibility(View.GONE);
            // Switch the screen to its error state with a retry button.
            final ContentViewModel viewModel = activity.getViewModel();
            final Context baseContext = activity.getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
            // Strings come from the base context; checkNotNullExpressionValue throws if
            // getBaseContext returned null.
            final String message = baseContext.getString(R.string.something_went_wrong);
            final Context retryContext = activity.getBaseContext();
            Intrinsics.checkNotNullExpressionValue(retryContext, "baseContext");
            final String retryText = retryContext.getString(R.string.retry);
            // The description and button text are written before empty becomes true, so observers
            // of empty find the message and retry label already in place.
            viewModel.title.setValue(null);
            viewModel.description.setValue(message);
            viewModel.error.setValue(false);
            viewModel.buttonText.setValue(retryText);
            viewModel.loading.setValue(false);
            viewModel.empty.setValue(true);
        }
    }
}
