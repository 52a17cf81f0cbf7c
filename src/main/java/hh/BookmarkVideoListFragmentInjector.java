/*
 * Declares the single injection call that Hilt's generated fragment base makes on attach to fill
 * BookmarkVideoListFragment's dependencies.
 */
package hh;

/**
 * The fragment component's injection entry for BookmarkVideoListFragment (view/fragment/bookmark), in the form of the
 * generated Hilt_BookmarkVideoListFragment, which calls it once when the fragment attaches.
 */
public interface BookmarkVideoListFragmentInjector {
    void injectBookmarkVideoListFragment();
}
