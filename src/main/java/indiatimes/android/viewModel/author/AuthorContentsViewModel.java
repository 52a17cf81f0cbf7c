/*
 * Loads an author's content in three tabs (all, most read and most shared), each with its own row
 * list and page counter, and reports row changes to the list through state. loadContents picks the
 * tab from contentType and does nothing while the shared loading flag is set. Otherwise it sets
 * the flag and either appends a loader row (scroll) or clears that tab and restarts its page
 * (fresh load). It then launches the tab's fetch class on the view-model scope, passing it this
 * model. loadContents never clears loading itself; only setLoading or a direct field write can
 * clear it.
 */
package indiatimes.android.viewModel.author;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import app.author2.AllContentDetailCoroutine;
import app.author2.MostReadContentDetailFetch;
import app.author2.MostSharedDetailFetch;

import app.localstore.KeywordPrefStore2;

import util.ListUtils;

import adapter.ItemRangeChange;
import adapter.ListItem;

import section.SectionType;

import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;

import network.ApiHolder;

import tabs.ContentType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AuthorContentsViewModel extends BookmarkViewModel {
  /**
   * Carries range changes to the list: the reset value after a fresh load and the single-row
   * change from publishCount.
   */
  public final MutableLiveData<ItemRangeChange> state = new MutableLiveData<>();

  /** The tab's case in the order of ContentType (1 all, 2 most read, 3 most shared), as the author tabs switch on it. */
  public static final class WhenMappings {
    /**
     * Indexed by ContentType ordinal and sized to values(), so ALL, MOST_READ and MOST_SHARED map
     * to 1, 2 and 3 and any other constant keeps the default 0.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
      int[] mapping = new int[ContentType.values().length];
      mapping[ContentType.ALL.ordinal()] = 1;
      mapping[ContentType.MOST_READ.ordinal()] = 2;
      mapping[ContentType.MOST_SHARED.ordinal()] = 3;
      $EnumSwitchMapping$0 = mapping;
    }
  }

  /** The tab's rows: all, most read or most shared. */
  public final ArrayList<ListItem> currentItems() {
    // Uses the same ordinal-plus-one number as loadContents, so a null contentType gives -1 and
    // falls through to firstItems. For example, MOST_READ declared second has ordinal 1, giving 2
    // and secondItems.
    int tab = contentType == null ? -1 : contentType.ordinal() + 1;
    return tab == 2 ? secondItems : tab == 3 ? thirdItems : firstItems;
  }

  /** The like (bookmark) button of a row bookmarks the record, or removes the bookmark. */
  public final void likeContent(indiatimes.android.model.pojo.network.ContentVideoRecords record) {
    addToBookMark(record);
  }
  /**
   * One guard for all three tabs: while it is true, loadContents ignores every tab, not just the
   * one that is loading.
   */
  public boolean loading;
  public int authorId;
  /**
   * Each tab's page restarts at 1 only on a fresh load of that tab; the other tabs keep their
   * pages.
   */
  public int firstPage = 1, secondPage = 1, thirdPage = 1;
  /**
   * A fresh load clears only the current tab's list, so switching tabs keeps the rows already
   * fetched for the others.
   */
  public ArrayList<ListItem> firstItems = new ArrayList(), secondItems = new ArrayList(), thirdItems = new ArrayList();
  /**
   * Selects the tab for loadContents and currentItems; while it is null, loadContents does
   * nothing.
   */
  public ContentType contentType;

  //==============================================================================================
  //  Constructors and Initialization
  //==============================================================================================

  public AuthorContentsViewModel(KeywordPrefStore2 prefHelper, ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }

  /**
   * A scroll value of true requests the next page on top of the current rows; false starts the
   * current tab over.
   */
  public final void loadContents(boolean scroll) {
    SectionType feedStoryView = SectionType.FEED_STORY_VIEW;
    SectionType widgetLoader = SectionType.WIDGET_LOADER;

    // Cases follow the declaration order of ContentType
    int typeData = contentType == null ? -1 : contentType.ordinal() + 1;

    // A typeData of -1 (null contentType) or any number above 3 matches no case, so nothing is
    // posted and loading is left as it was.
    switch (typeData) {
      case 1:
        if (!this.loading) {
          this.loading = true;
          errorVisible.setValue(Boolean.FALSE);
          // publishCount is given size() - 1, the index of the last row after the loader is added.
          // For example, ten rows become eleven and the change is posted for index 10.
          if (scroll) {
            ArrayList items = this.firstItems;
            ListUtils.addItem(new ListItem(widgetLoader, feedStoryView), items);
            this.publishCount(this.firstItems.size() - 1);
          } else {
            // The rows are cleared and the page reset before the reset change and the loader are
            // posted, so the launched fetch starts from page one on an empty list.
            this.firstItems.clear();
            this.firstPage = 1;
            MutableLiveData<ItemRangeChange> liveState = this.state;
            ItemRangeChange reset = new ItemRangeChange(0, 0, 0, 0, 31, 0);
            liveState.setValue(reset);
            loaderVisible.setValue(Boolean.TRUE);
          }

          // The launch runs in viewModelScope, so the fetch is cancelled when the view model is
          // cleared; the ALL tab uses AllContentDetailCoroutine.
          BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AllContentDetailCoroutine(this).run(continuation));
        }
        break;

      case 2:
        if (!this.loading) {
          this.loading = true;
          errorVisible.setValue(Boolean.FALSE);
          if (scroll) {
            ArrayList items = this.secondItems;
            ListUtils.addItem(new ListItem(widgetLoader, feedStoryView), items);
            this.publishCount(this.secondItems.size() - 1);
          } else {
            this.secondItems.clear();
            this.secondPage = 1;
            MutableLiveData<ItemRangeChange> liveState = this.state;
            ItemRangeChange reset = new ItemRangeChange(0, 0, 0, 0, 31, 0);
            liveState.setValue(reset);
            loaderVisible.setValue(Boolean.TRUE);
          }

          // The most-read tab hands this model to MostReadContentDetailFetch in the same way.
          BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MostReadContentDetailFetch(this).invoke(continuation));
        }
        break;

      case 3:
        if (!this.loading) {
          this.loading = true;
          errorVisible.setValue(Boolean.FALSE);
          if (scroll) {
            ArrayList items = this.thirdItems;
            ListUtils.addItem(new ListItem(widgetLoader, feedStoryView), items);
            this.publishCount(this.thirdItems.size() - 1);
          } else {
            this.thirdItems.clear();
            this.thirdPage = 1;
            MutableLiveData<ItemRangeChange> liveState = this.state;
            ItemRangeChange reset = new ItemRangeChange(0, 0, 0, 0, 31, 0);
            liveState.setValue(reset);
            loaderVisible.setValue(Boolean.TRUE);
          }

          // The most-shared fetch receives this model; the accessors below expose thirdPage,
          // thirdItems, contentType, loading and state to it.
          BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MostSharedDetailFetch(this).fetch(continuation));
        }
    }

  }

  @Override
  public final void refresh() {
    // A refresh is a fresh load of whichever tab is current, and it is ignored while loading is
    // set.
    this.loadContents(false);
  }

  public final void publishCount(int count) {
    // Posts a change anchored at the given index; loadContents uses it for the loader row it has
    // just appended.
    this.state.setValue(new ItemRangeChange(count, -1, 1, -1, -1));
  }

  // Accessors in the form the most-shared loader reads and writes the fields.
  public final int getThirdPage() {
    return this.thirdPage;
  }

  public final void setThirdPage(int page) {
    this.thirdPage = page;
  }

  public final ArrayList<ListItem> getThirdItems() {
    return this.thirdItems;
  }

  public final ContentType getContentType() {
    return this.contentType;
  }

  /**
   * Setting this to false is what lets the next loadContents call for any tab run.
   */
  public final void setLoading(boolean loading) {
    this.loading = loading;
  }

  public final MutableLiveData<ItemRangeChange> getState() {
    return this.state;
  }

  /**
   * Returns the same loaderVisible LiveData that a fresh load sets to true.
   */
  public final MutableLiveData<Boolean> getProgressVisible() {
    return loaderVisible;
  }
}
