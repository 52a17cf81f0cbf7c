package indiatimes.android.view.fragment.bookmark;

import kotlincore.Unit;

import jvmsupport.FunctionReference;

import functions.ZeroArgFunction;

/**
 * Load-more callback for the adapter. It appends the next page by passing true, unlike reloadData,
 * which clears and passes false.
 */
public final class BookmarkStoryListFragment$b extends FunctionReference implements ZeroArgFunction {
   @Override
   public final Object invoke() {
      // The receiver must be a BookmarkStoryListFragment, otherwise this cast throws.
      BookmarkStoryListFragment fragment = (BookmarkStoryListFragment)this.receiver;
      int i = BookmarkStoryListFragment.DEFAULT_ID;
      fragment.getViewModel().loadBookmarks(true);
      return Unit.INSTANCE;
   }

   public BookmarkStoryListFragment$b(Object receiver) {
      super(0, receiver, BookmarkStoryListFragment.class, "loadMore", "loadMore()V", 0);
   }
}
