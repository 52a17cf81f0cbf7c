/*
 * Pages the bookmark tabs: the page count is the length of the tab array, and each page's fragment
 * is created by class name through the host's child FragmentFactory.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import tabs.BookmarkTab;

/** The pager of the bookmark lists: one page per tab, the tab's list fragment. */
public final class BookmarkPagerAdapter extends FragmentStateAdapter {
    private final Fragment host;
    private final BookmarkTab[] tabs;

    public BookmarkPagerAdapter(Fragment host, BookmarkTab[] tabs) {
        super(host);
        this.host = host;
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Going through the factory lets a custom factory build the tab fragments; position must
        // be below tabs.length.
        return host.getChildFragmentManager().getFragmentFactory()
                .instantiate(host.requireContext().getClassLoader(), tabs[position].fragmentClassName);
    }

    @Override
    public int getItemCount() {
        return tabs.length;
    }
}
