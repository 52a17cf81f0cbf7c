package indiatimes.android.viewModel.category;

import extensions.ViewModelScopeKt;

import androidx.lifecycle.e0_2;

import app.category.coroutines.SubCategoryDetailStoryListCoroutine;
import app.localstore.KeywordPrefStore2;

import listing.ItemRangeChange;
import listing.ListItem;

import sections.SectionType;

import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.ArrayList;

import lists.ListCountKt;

import network.ApiHolder;

import concurrency.CoroutineBuilders;

public final class SubCategoryDetailViewModel extends BookmarkViewModel {
  public final ArrayList items = new ArrayList();
  public final e0_2<ItemRangeChange> state = new e0_2<>();
  public int page = 1;
  public Integer pendingId;
  public boolean loading;

  public final void loadMore() {
    if (!this.loading) {
      // The progress row is added only on the first page, and the change reports it as one item
      // inserted at the last index.
      if (this.page == 1) {
        this.items.add(new ListItem(SectionType.PROGRESS_VIEW, SectionType.FEED_STORY_VIEW));
        int lastIndex = ListCountKt.lastIndex(this.items);
        this.state.j(new ItemRangeChange(lastIndex, -1, 1, -1, -1));
      }

      CoroutineBuilders.launch(ViewModelScopeKt.scopeOf(this), null, 0,
          new SubCategoryDetailStoryListCoroutine(this, null), 3);
    }
  }

  public SubCategoryDetailViewModel(
      KeywordPrefStore2 prefHelper,
      ApiHolder apiClient) {
    super(prefHelper, apiClient);
  }
}
