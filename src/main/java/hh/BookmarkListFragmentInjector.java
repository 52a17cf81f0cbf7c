/*
 * Declares the single injection call that Hilt's generated fragment base makes on attach to fill
 * BookmarkListFragment's dependencies.
 */
package hh;

/**
 * The fragment component's injection entry for BookmarkListFragment (view/fragment/bookmark), in the form of the
 * generated Hilt_BookmarkListFragment, which calls it once when the fragment attaches.
 */
public interface BookmarkListFragmentInjector {
    void injectBookmarkListFragment();
}
