/*
 * Pages through a sub-category's story list. items holds the rows, state reports row changes, and
 * loadMore launches the story-list coroutine from SubCategoryDetailStoryListCoroutineKt, bound to
 * this model, on the view-model scope. Bookmark toggles go through the inherited addToBookMark.
 */
package indiatimes.android.viewModel.category;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import app.category.coroutines.SubCategoryDetailStoryListCoroutineKt;
import app.localstore.KeywordPrefStore2;

import adapter.ItemRangeChange;
import adapter.ListItem;

import section.SectionType;

import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import network.ApiHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SubCategoryDetailViewModel extends BookmarkViewModel {
  public final ArrayList<ListItem> items = new ArrayList();
  public final MutableLiveData<ItemRangeChange> state = new MutableLiveData<>();

  /** The bookmark button of a row bookmarks the record, or removes the bookmark. */
  public final void bookmarkContent(indiatimes.android.model.pojo.network.ContentVideoRecords record) {
    addToBookMark(record);
  }
  public int page = 1;
  public Integer pendingId;
  public boolean loading;

  public final void loadMore() {
    // loadMore reads loading but never sets it, so this guard only holds when the flag has been
    // set through the public field.
    if (!this.loading) {
      // The progress row is added only while page is 1 and is appended last. Its index comes from
      // getLastIndex; for example, an empty list gives index 0, which is posted as the change.
      if (this.page == 1) {
        this.items.add(new ListItem(SectionType.PROGRESS_VIEW, SectionType.FEED_STORY_VIEW));
        int lastIndex = CollectionsKt.getLastIndex(this.items);
        this.state.setValue(new ItemRangeChange(lastIndex, -1, 1, -1, -1));
      }

      // getGetStoryList(this) supplies the coroutine body bound to this model, and viewModelScope
      // cancels it when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          SubCategoryDetailStoryListCoroutineKt.getGetStoryList(this));
    }
  }

  public SubCategoryDetailViewModel(
      KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }
}
