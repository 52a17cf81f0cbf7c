/*
 * Stores the keyword on the owner's view model before starting the load, so the load runs with the
 * keyword just set; swapping those two calls would search with the previous keyword.
 */
package observers;

import androidx.lifecycle.Observer;

import indiatimes.android.view.fragment.explore.keyword.ExploreStoryFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreVideoFragment;

/**
 * Observer of the selected search keyword; kind picks the results tab that searches it: 5 the
 * stories tab, 7 the videos tab. Each loads its first page for the keyword.
 */
public final class KeyedObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public KeyedObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // A null value searches with an empty keyword instead of failing on toString.
        String keyword = value == null ? "" : value.toString();
        // Any kind other than 5 falls to the videos branch, whose cast needs an
        // ExploreVideoFragment owner.
        if (kind == 5) {
            ExploreStoryFragment fragment = (ExploreStoryFragment) owner;
            fragment.getExploreStoryViewModel().setKeyword(keyword);
            fragment.getExploreStoryViewModel().getStoryList(false);
        } else {
            ExploreVideoFragment fragment = (ExploreVideoFragment) owner;
            fragment.getViewModel().setKeyword(keyword);
            fragment.getViewModel().loadVideos(false);
        }
    }
}
