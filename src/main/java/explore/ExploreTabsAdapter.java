/*
 * Backs a ViewPager2 with one page per entry of an ExploreTab list, creating a story page for the
 * tab whose ordinal is 0 and a video page for ordinal 1.
 */
package explore;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import indiatimes.android.view.fragment.explore.keyword.ExploreStoryFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreVideoFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import tabs.ExploreTab;

public final class ExploreTabsAdapter extends FragmentStateAdapter {
    public final List<ExploreTab> items;

    public ExploreTabsAdapter(Fragment fragment, List<? extends ExploreTab> items) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The caller's list is kept by reference; the cast only changes its static type.
        this.items = (List<ExploreTab>) items;
    }

    @Override
    public Fragment createFragment(int i) {
        // Pages are chosen by ordinal(), so a tab with any other ordinal throws
        // NoWhenBranchMatchedException when its page is created.
        switch (this.items.get(i).ordinal()) {
            case 0:
                return new ExploreStoryFragment();
            case 1:
                return new ExploreVideoFragment();
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
