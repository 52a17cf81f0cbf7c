/*
 * Inflates or binds the in-app web page's layout. Both paths end in bind, which checks five
 * children in a fixed order and throws on the first one missing. The private constructor means
 * every instance comes from bind with all fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.IndiatimesAdvancedWebView;

/**
 * View binding of R.layout.fragment_advanced_web_view, the in-app web page: a toolbar with the
 * page title and a copy-link button, a load progress bar and the web view.
 */
public final class FragmentAdvancedWebViewBinding implements ViewBinding {
    /**
     * Private, with getRoot as its only accessor, which returns it as a LinearLayout rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final IndiatimesAdvancedWebView webview;

    /**
     * Private, so instances can be made only through bind, which has checked every argument
     * beforehand.
     */
    private FragmentAdvancedWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
                                           @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
                                           @NonNull TextView tvCopy, @NonNull IndiatimesAdvancedWebView webview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvCopy = tvCopy;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdvancedWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated without attaching, so parent supplies only layout parameters; it is added by
        // hand below when asked.
        View root = inflater.inflate(R.layout.fragment_advanced_web_view, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // inflate hands its work to bind, so both entry points run the same checks, and a freshly
        // inflated view with a missing id fails the same way.
        return bind(root);
    }

    @NonNull
    public static FragmentAdvancedWebViewBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so that the error message names the missing view.
        int id;
        missingId:
        {
            // The lookups go in the order progress bar, toolbar, title, copy button, web view. If
            // both toolbar_title and webview were missing, only toolbar_title would be reported.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }
            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }
            id = R.id.webview;
            IndiatimesAdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }
            // The root must be a LinearLayout; the cast runs only after all five children have
            // been found.
            return new FragmentAdvancedWebViewBinding((LinearLayout) rootView, progressBar, toolbar, toolbarTitle,
                    tvCopy, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
