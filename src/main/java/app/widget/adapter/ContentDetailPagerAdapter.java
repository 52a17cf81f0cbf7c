/*
 * Supplies the pages of a ViewPager2 that holds one detail page per index, all built from the same
 * fragment class by name through the host's fragment factory. Every page gets the content id and
 * its own index. Only page 0 also receives the detail the opener passed in, so later pages must
 * load their own.
 */
package app.widget.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.io.Serializable;

/**
 * The pager of the story detail screen (ContentDetailPagerFragment): the story's page
 * (ContentDetailPageFragment, made through the fragment factory) with the content id, the page
 * index and the detail already loaded by the opener, if any; each page after it (index N) is the
 * next story, which the page loads as instant_articles?page=N.
 */
public final class ContentDetailPagerAdapter extends FragmentStateAdapter {
    /**
     * The page class is given as a string and instantiated by name through the factory, so
     * renaming or moving that fragment breaks every page.
     */
    private static final String PAGE_FRAGMENT = "indiatimes.android.view.fragment.ContentDetailPageFragment";

    private final Fragment host;
    private final int contentId;
    private final Serializable contentUrlDetail;

    public ContentDetailPagerAdapter(Fragment host, int contentId, Serializable contentUrlDetail) {
        super(host);
        this.host = host;
        this.contentId = contentId;
        this.contentUrlDetail = contentUrlDetail;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment page = host.getChildFragmentManager().getFragmentFactory()
                .instantiate(host.requireContext().getClassLoader(), PAGE_FRAGMENT);
        Bundle args = new Bundle();
        args.putInt("KEY_INTENT_CONTENT_ID", contentId);
        args.putInt("KEY_INTENT_CONTENT_PAGE_INDEX", position);
        // Later pages never carry the preloaded detail, and a null detail leaves even page 0 to
        // load for itself.
        if (contentUrlDetail != null && position == 0) {
            args.putSerializable("KEY_INTENT_CONTENT_URL_DETAIL", contentUrlDetail);
        }
        page.setArguments(args);
        return page;
    }

    /** The next stories have no end that the code knows of: a page for every index. */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
