/*
 * Screen that loads the page named by the URL intent extra into a WebView, under a title bar
 * filled from the TITLE extra and a back button. onCreate inflates the data-binding layout, binds
 * it to this activity's lifecycle and to a lazily created WebViewViewModel, and configures the
 * WebView's settings and clients. It then observes the view model's close event and, for a
 * non-blank URL, sets the loading flag to true before starting the load.
 */
package indiatimes.android.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelLazy;

import app.util.ui.CommonUtilsKt;

import app.content.WebBaseActivity;
import app.content.WebErrorClient;
import app.content.WebProgressClient;

import com.ixvevel.indiatimes.R;

import in.slike.player.ui.views.settings.SettingsClickDispatcher;

import indiatimes.android.viewModel.profile.WebViewViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.databinding.WebViewBinding;

public final class WebActivity extends WebBaseActivity {
    public static final int defaultFlag = 0;
    public final ViewModelLazy viewModel$delegate;
    /**
     * Holds the URL extra as read in onCreate. When it is null or blank, no page is loaded.
     */
    public String url;
    /**
     * Set from the layout in onCreate and re-read before each use. Each null branch throws an
     * uninitialized-property exception naming webview.
     */
    public WebView webView;
    /**
     * Assigned in onCreate right after inflation. Every later read re-checks it and throws naming
     * binding if it is unset.
     */
    public WebViewBinding binding;

    public WebActivity() {
        final WebActivity activity = this;
        // The view model is resolved on the first getViewModel call, which happens in onCreate
        // when it is handed to the binding. It comes from this activity's store, default factory
        // and creation extras.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WebViewViewModel.class),
                new WebViewModelStoreProvider(activity),
                new WebFactoryProvider(activity),
                new WebCreationExtrasProvider(activity));
    }

    public final WebViewViewModel getViewModel() {
        return (WebViewViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        String title;
        super.onCreate(savedInstanceState);
        WebViewBinding binding = WebViewBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        this.binding = binding;
        // setContentView must run before the findViewById call below, because the WebView is
        // looked up in the inflated hierarchy.
        this.setContentView(binding.getRoot());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // With a lifecycle owner set, LiveData used by the layout's bindings updates the views
            // while this activity is active.
            binding.setLifecycleOwner(this);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding.setViewModel(this.getViewModel());
                // The WebView is taken from findViewById rather than from the binding. The cast
                // throws if the view with that id is not a WebView.
                View view = this.findViewById(R.id.webView);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById<WebView>(R.id.webView)");
                this.webView = (WebView)view;
                this.overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
                // The title is null when the extra is missing, and setText then shows empty text.
                title = this.getIntent().getStringExtra("TITLE");
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding.titleView.setText(title);
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        binding.backButton.setOnClickListener(new SettingsClickDispatcher(this, 1));
                        WebView webview = this.webView;
                        if (webview != null) {
                            // JavaScript, the wide viewport with overview mode, and DOM storage
                            // are all enabled before any page loads, so the first load already
                            // uses them.
                            WebSettings settings = webview.getSettings();
                            Intrinsics.checkNotNullExpressionValue(settings, "webview.settings");
                            settings.setJavaScriptEnabled(true);
                            settings.setUseWideViewPort(true);
                            settings.setLoadWithOverviewMode(true);
                            settings.setDomStorageEnabled(true);
                            webview = this.webView;
                            if (webview != null) {
                                // Both the chrome client and the web view client receive this
                                // activity as their host.
                                webview.setWebChromeClient(new WebProgressClient(this));
                                webview = this.webView;
                                if (webview != null) {
                                    webview.setWebViewClient(new WebErrorClient(this));
                                    // The close event is observed with this activity as lifecycle
                                    // owner.
                                    this.getViewModel().closeEventView.observe(this, new app.factory.PageStateObserver(this, 3));
                                    // The title variable is reused to hold the URL extra, which is
                                    // also kept in the url field.
                                    title = this.getIntent().getStringExtra("URL");
                                    this.url = title;
                                    // Only a non-blank URL is loaded, and the loading flag becomes
                                    // true before loadUrl is called. For a null or blank URL such
                                    // as "  ", nothing loads, loading is not set, and onCreate
                                    // simply ends.
                                    if (CommonUtilsKt.isNotBlank(title)) {
                                        this.getViewModel().loading.setValue(Boolean.TRUE);
                                        webview = this.webView;
                                        if (webview != null) {
                                            title = this.url;
                                            Intrinsics.checkNotNull(title);
                                            webview.loadUrl(title);
                                            return;
                                        }

                                        Intrinsics.throwUninitializedPropertyAccessException("webview");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("webview");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("webview");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webview");
                            throw null;
                        }
                    }
                }
            }
        }
    }
}
