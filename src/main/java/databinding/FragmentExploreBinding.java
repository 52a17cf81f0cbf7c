/*
 * Groups the explore screen's five views so ExploreFragment reaches them through one object. It
 * inflates nothing itself and only stores what its constructor receives; getRoot returns the
 * CoordinatorLayout given as rootView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the explore screen (fragment_explore): the search bar, the loading frame, the
 * feed list and the bar under the search box. ExploreFragment looks the views up and builds it.
 */
public final class FragmentExploreBinding {
    public final CoordinatorLayout rootView;
    public final RelativeLayout exploreLl;
    public final FrameLayout progressLayout;
    public final RecyclerView rvExplorefeed;
    public final View searchBottom;

    /**
     * Nothing here checks the arguments for null, so a failed lookup shows only when its field is
     * used.
     */
    public FragmentExploreBinding(CoordinatorLayout rootView, RelativeLayout exploreLl, FrameLayout progressLayout,
                                  RecyclerView rvExplorefeed, View searchBottom) {
        this.rootView = rootView;
        this.exploreLl = exploreLl;
        this.progressLayout = progressLayout;
        this.rvExplorefeed = rvExplorefeed;
        this.searchBottom = searchBottom;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
