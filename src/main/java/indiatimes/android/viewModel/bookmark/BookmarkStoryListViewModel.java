/*
 * Pages through the user's bookmarked stories. Rows live in items, and the paging position lives
 * in page, cursor and endReached; callApi receives this model and the scroll flag. loadBookmarks
 * either restarts from the first page or asks for the next one. Unbookmarking a row goes through
 * the inherited addToBookMark.
 */
package indiatimes.android.viewModel.bookmark;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import app.bookmark.video.CallApiContinuationKt;
import app.localstore.KeywordPrefStore2;

import adapter.ItemRangeChange;
import adapter.ListItem;

import java.util.ArrayList;

import network.ApiHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BookmarkStoryListViewModel extends BookmarkViewModel {
  public final MutableLiveData<ItemRangeChange> state = new MutableLiveData<>();

  /** Unbookmarking a row: the bookmark is removed (or added back) for the record. */
  public final void updateRecord(indiatimes.android.model.pojo.network.ContentVideoRecords record) {
    addToBookMark(record);
  }
  public final int typeLoader = 1;
  public final int typeHeader = 2;
  public final int typeStory = 3;
  public final int typeFooter = 4;
  public int page = 1;
  public ArrayList<ListItem> items = new ArrayList();
  /**
   * A cursor of -1 and an endReached of false are the starting position, and a fresh load puts
   * them back; nothing in this class sets endReached to true.
   */
  public int cursor = -1;
  public boolean endReached;

  //==============================================================================================
  //  Constructors and Initialization
  //==============================================================================================

  public BookmarkStoryListViewModel(KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }

  //==============================================================================================
  //  Loading
  //==============================================================================================

  public final void loadBookmarks(boolean scroll) {
    // A scroll request is dropped once endReached is set, but a non-scroll request always runs and
    // starts over from page 1.
    if (!scroll || !this.endReached) {
      errorVisible.setValue(Boolean.FALSE);
      if (!scroll) {
        this.page = 1;
        this.cursor = -1;
        this.endReached = false;
      }

      // The loader is shown for both kinds of request, after any error view has been hidden.
      loaderVisible.setValue(Boolean.TRUE);
      // The page state has already been reset for a fresh load before callApi runs; callApi
      // receives the same scroll flag.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> CallApiContinuationKt.callApi(this, scroll, continuation));
    }
  }
}
