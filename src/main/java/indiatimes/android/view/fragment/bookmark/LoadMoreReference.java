/*
 * Function reference handed to the video bookmark adapter as its load-more callback. invoke casts
 * its receiver back to BookmarkVideoListFragment and asks that fragment's view model for more
 * bookmarks with loadVideoBookmarks(true).
 */
package indiatimes.android.view.fragment.bookmark;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class LoadMoreReference extends FunctionReferenceImpl implements Function0 {
    public LoadMoreReference(Object receiver) {
        super(0, receiver, BookmarkVideoListFragment.class, "loadMore", "loadMore()V", 0);
    }

    @Override
    public final Object invoke() {
        BookmarkVideoListFragment fragment = (BookmarkVideoListFragment) this.receiver;
        int i = BookmarkVideoListFragment.POSITION_DEFAULT;
        fragment.viewModel().loadVideoBookmarks(true);
        return Unit.INSTANCE;
    }
}
