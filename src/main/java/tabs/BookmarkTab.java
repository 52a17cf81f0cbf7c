/*
 * Each constant pairs a display title with a fully qualified fragment class name. Declaration
 * order sets the ordinals, STORIES 0 and VIDEOS 1, so reordering the constants changes them.
 */
package tabs;

/**
 * The tabs of the bookmark lists, in pager order: the tab's title and the list fragment that the
 * pager shows for it (by class name, made through the fragment factory).
 */
public enum BookmarkTab {
    STORIES("Stories", "indiatimes.android.view.fragment.bookmark.BookmarkStoryListFragment"),
    VIDEOS("Videos", "indiatimes.android.view.fragment.bookmark.BookmarkVideoListFragment");

    public final String title;
    public final String fragmentClassName;

    BookmarkTab(String title, String fragmentClassName) {
        this.title = title;
        this.fragmentClassName = fragmentClassName;
    }
}
