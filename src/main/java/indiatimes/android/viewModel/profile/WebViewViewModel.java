/*
 * ViewModel for a web view screen. Its refresh does no fetch: it resets the empty state and emits
 * a close signal through closeEvent.
 */
package indiatimes.android.viewModel.profile;

import androidx.lifecycle.MutableLiveData;

import app.localstore.KeywordPrefStore2;

import core.BaseApiViewModel;

import network.ApiHolder;

public final class WebViewViewModel extends BaseApiViewModel {

    public final MutableLiveData<Boolean> closeEvent = new MutableLiveData<>();
    /**
     * Same LiveData instance as closeEvent, exposed without its Boolean type argument.
     */
    public final MutableLiveData closeEventView = closeEvent;

    @Override
    public final void refresh() {
        updateEmptyState(false, false, false);
        closeEvent.setValue(true);
    }

    public WebViewViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
        super(prefHelper, apiClient);
        // These checks run after super, so BaseApiViewModel has already received both arguments.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClient, "apiClient");
    }
}
