/*
 * ViewModel for a single video's detail screen, extending BookmarkViewModel with public fields for
 * content, playback flags and items. The constructor reads the content id from SavedStateHandle.
 * loadContent marks loading and launches a ContentDetailFetcher in viewModelScope, handing it this
 * model. Because viewModelScope is cancelled when the ViewModel is cleared, an unfinished fetch
 * does not outlive the ViewModel.
 */
package indiatimes.android.viewModel.video;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.lifecycle.ViewModelKt;

import app.localstore.KeywordPrefStore2;

import logging.Logger;

import app.video.detail.ContentDetailFetcher;

import indiatimes.android.model.pojo.local.adapterHelper.VideoContentInformation;
import indiatimes.android.model.pojo.network.ContentDetail;
import indiatimes.android.model.pojo.network.ContentWidget;
import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;

import network.ApiHolder;

public final class ContentVideoDetailViewModel extends BookmarkViewModel {
    public final SavedStateHandle savedStateHandle;
    public int contentId;
    public final MutableLiveData<Integer> contentIdLive = new MutableLiveData<>();
    public boolean isAutoPlay;
    public VideoContentInformation videoInfo;
    public ContentWidget contentWidget;
    public ContentDetail contentDetail;
    public boolean isFirstLoad;
    public final ArrayList items = new ArrayList<>();

    public final void loadContent() {
        // Logs the id the fetch will use; a missing saved id shows as 0 here.
        Logger.Companion.log(""+contentId);
        ContentDetail detail = contentDetail;
        this.loading.setValue(true);
        // launch returns at once, so loadContent never waits for the fetch; the fetcher gets this
        // model and the flag true.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ContentDetailFetcher(this, true).fetch(continuation));
    }

    public ContentVideoDetailViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient, SavedStateHandle savedStateHandle) {
        super(prefHelper, apiClient);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiClient, "apiClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedStateHandle = savedStateHandle;
        // An absent key gives null, which sets contentId to 0 rather than throwing.
        Integer contentIdNullable = (Integer) savedStateHandle.get("KEY_INTENT_CONTENT_ID");
        contentId = contentIdNullable != null ? contentIdNullable.intValue() : 0;
    }
}
