/*
 * Casts owner according to kind and hands the change to that fragment's adapter, together with the
 * view model's current list, so the adapter gets the rows and the range to redraw in one call. Any
 * kind other than 5 takes the videos branch, so the owner must then be an ExploreVideoFragment or
 * the cast throws ClassCastException.
 */
package observers;

import androidx.lifecycle.Observer;

import adapter.ItemRangeChange;
import indiatimes.android.view.fragment.explore.keyword.ExploreStoryFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreVideoFragment;

/**
 * Observer of a results tab's list changes; kind picks the tab: 5 the stories tab, 6 the videos
 * tab. The tab's adapter takes the view model's rows and redraws the ones the change names.
 */
public final class IndexedObserver implements Observer<ItemRangeChange> {
    public final Object owner;
    public final int kind;

    public IndexedObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(ItemRangeChange change) {
        if (kind == 5) {
            ExploreStoryFragment fragment = (ExploreStoryFragment) owner;
            fragment.exploreStoryAdapter.updateWidgets(fragment.getExploreStoryViewModel().getStoryItems(), change);
        } else {
            ExploreVideoFragment fragment = (ExploreVideoFragment) owner;
            fragment.exploreResultAdapter.updateWidgets(fragment.getViewModel().getItems(), change);
        }
    }
}
