/*
 * Zero-argument function reference bound to a BookmarkStoryListFragment under the name loadMore;
 * invoking it asks the fragment's view model to load bookmarks with true and returns Unit.
 */
package indiatimes.android.view.fragment.bookmark;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function0;

public final class BookmarkStoryListFragment$b extends FunctionReference implements Function0 {
   @Override
   public final Object invoke() {
      BookmarkStoryListFragment fragment = (BookmarkStoryListFragment)this.receiver;
      int i = BookmarkStoryListFragment.DEFAULT_ID;
      // Passes true, whereas reloadData passes false after clearing the list.
      fragment.getViewModel().loadBookmarks(true);
      return Unit.INSTANCE;
   }

   public BookmarkStoryListFragment$b(Object receiver) {
      super(0, receiver, BookmarkStoryListFragment.class, "loadMore", "loadMore()V", 0);
   }
}
