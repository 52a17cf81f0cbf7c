/*
 * Extends the token-renewing view model with the preference store, the API holder, the link a
 * screen was opened with, and the LiveData that reports where a resolved link leads. loadUrl
 * starts the lookup in the view model's scope, and navigate publishes the result, turning browser
 * into webview unless asked otherwise.
 */
package core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.localstore.KeywordPrefStore2;
import app.viewmodel.navigation.ContentUrlDetailLoader;
import app.viewmodel.widget.RenewTokenViewModel;
import detail.DetailType;
import indiatimes.android.model.pojo.network.ContentDetail;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import network.ApiHolder;

/**
 * Base of the view models that read the preferences and call the content API; it also keeps the
 * deep link or web URL that the screen was opened with.
 */
public class BaseApiViewModel extends RenewTokenViewModel {
    public final KeywordPrefStore2 prefStore;
    public final ApiHolder apiHolder;
    public String deepLink;
    public String webUrl;
    /**
     * The content that a resolved link points at; set by ContentUrlDetailLoader when the content
     * API knows the link.
     */
    public ContentDetail contentDetail;
    /** Where a resolved link leads; the screens route it (BaseUrlDetailPageOpenFragment). */
    public final MutableLiveData<DetailType> navigationEvent = new MutableLiveData<>();

    public BaseApiViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper, apiClient);
        this.prefStore = prefHelper;
        this.apiHolder = apiClient;
    }

    /**
     * Asks the content API what the link is and routes to it (story, video, section, author ...);
     * a link that the app does not show itself stays in the app's web view.
     */
    public final void loadUrl(String url) {
        this.webUrl = url;
        // loading is inherited, and setValue must run on the main thread, so loadUrl must too.
        this.loading.setValue(Boolean.TRUE);
        // viewModelScope cancels the lookup when the view model is cleared. The lambda ignores the
        // scope and hands its continuation to a new ContentUrlDetailLoader built for this view
        // model and url.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ContentUrlDetailLoader(this, false, url).load(continuation));
    }

    /**
     * Publishes where a resolved link leads. Without openInBrowser a page for the browser is shown
     * in the app's web view instead.
     */
    public final void navigate(DetailType detailType, boolean openInBrowser) {
        // Example: navigate(browser, false) publishes webview, while navigate(browser, true) and
        // navigate(section, false) publish their own type. setValue again needs the main thread.
        this.navigationEvent.setValue(detailType == DetailType.browser && !openInBrowser ? DetailType.webview : detailType);
    }
}
