/*
 * Pages through the user's bookmarked videos, keeping rows in items and the paging position in
 * page, cursor and endReached. BookmarkListLoader receives this model together with the scroll
 * flag. loadVideoBookmarks either restarts from the first page or asks for the next one.
 * Unbookmarking goes through the inherited addToBookMark.
 */
package indiatimes.android.viewModel.bookmark;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import app.bookmark.video.BookmarkListLoader;
import app.localstore.KeywordPrefStore2;

import adapter.ItemRangeChange;
import adapter.ListItem;

import java.util.ArrayList;

import network.ApiHolder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BookmarkVideoListViewModel extends BookmarkViewModel {
  public final MutableLiveData<ItemRangeChange> state = new MutableLiveData<>();

  /** Unbookmarking a row: the bookmark is removed (or added back) for the record. */
  public final void likeVideo(indiatimes.android.model.pojo.network.ContentVideoRecords record) {
    addToBookMark(record);
  }
  public final int typeLoader = 1;
  public final int typeHeader = 2;
  public final int typeStory = 3;
  public final int typeFooter = 4;
  public int page = 1;
  public ArrayList<ListItem> items = new ArrayList();
  /**
   * A cursor of -1 and an endReached of false are the starting position; a fresh load restores
   * both, and this class never sets endReached to true.
   */
  public int cursor = -1;
  public boolean endReached;

  //==============================================================================================
  //  Constructors and Initialization
  //==============================================================================================

  public BookmarkVideoListViewModel(KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }

  //==============================================================================================
  //  Loading
  //==============================================================================================

  public final void loadVideoBookmarks(boolean scroll) {
    // Once endReached is set, further scroll requests are ignored, while a non-scroll request
    // always runs and restarts at page 1.
    if (!scroll || !this.endReached) {
      errorVisible.setValue(Boolean.FALSE);
      if (!scroll) {
        this.page = 1;
        this.cursor = -1;
        this.endReached = false;
      }

      loaderVisible.setValue(Boolean.TRUE);
      // The load runs in viewModelScope, so it is cancelled with the view model; the loader gets
      // the scroll flag along with the page state already reset above.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
          (scope, continuation) -> new BookmarkListLoader(this, scroll).load(continuation));
    }
  }
}
