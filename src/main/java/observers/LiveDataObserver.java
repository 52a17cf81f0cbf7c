/*
 * Always casts owner to ExploreFragment and passes each change on to its adapter along with the
 * view model's exploreItems.
 */
package observers;

import androidx.lifecycle.Observer;

import adapter.ItemRangeChange;
import indiatimes.android.view.fragment.explore.ExploreFragment;

/**
 * Observer of a screen's list changes; kind picks the screen. Kind 4: the explore feed, whose
 * adapter takes the view model's items and redraws the rows the change names.
 */
public final class LiveDataObserver implements Observer<ItemRangeChange> {
    public final Object owner;
    public final int kind;

    public LiveDataObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(ItemRangeChange change) {
        ExploreFragment fragment = (ExploreFragment) owner;
        // A change that arrives while the adapter is null is dropped, not queued; the adapter only
        // sees the changes that come after it exists.
        if (fragment.exploreAdapter != null) {
            fragment.exploreAdapter.updateWidgets(fragment.getViewModel().exploreItems, change);
        }
    }
}
