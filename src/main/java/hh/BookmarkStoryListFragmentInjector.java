/*
 * Declares the single injection call that Hilt's generated fragment base makes on attach to fill
 * BookmarkStoryListFragment's dependencies.
 */
package hh;

/**
 * The fragment component's injection entry for BookmarkStoryListFragment (view/fragment/bookmark), in the form of the
 * generated Hilt_BookmarkStoryListFragment, which calls it once when the fragment attaches.
 */
public interface BookmarkStoryListFragmentInjector {
    void injectBookmarkStoryListFragment();
}
