/*
 * A FrameLayout that creates its own WebView and sizes it to fill the frame, so callers load
 * content through the public webView field.
 */
package htmlviews;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * A frame holding one web view that fills it, for embeds shown as a web page.
 */
public class WebViewContainer extends FrameLayout {
    public final WebView webView;

    public WebViewContainer(Context context) {
        super(context);
        // The web view uses the frame's own context.
        webView = new WebView(context);
        // Match-parent on both axes makes the web view take the container's whole size.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
