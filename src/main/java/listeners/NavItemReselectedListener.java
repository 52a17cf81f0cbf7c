/*
 * Handles a repeat tap on the home screen's current bottom tab in two steps. First it pops that
 * tab's NavController back to its graph's start destination. Then, based on where the user was
 * before the pop, it scrolls the matching list fragment to its first item.
 */
package listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationBarView;
import com.ixvevel.indiatimes.R;

import indiatimes.android.view.activity.HomeActivity;
import indiatimes.android.view.fragment.FeedFragment;
import indiatimes.android.view.fragment.VideosFragment;
import indiatimes.android.view.fragment.explore.ExploreFragment;

/**
 * Bottom-bar reselection on the home screen: tapping the current tab returns it to its start
 * screen and scrolls that screen's list back to the top.
 */
public final class NavItemReselectedListener implements NavigationBarView.OnItemReselectedListener {
    public final HomeActivity activity;
    public final LiveData controller;

    public NavItemReselectedListener(HomeActivity activity, LiveData controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        // The activity's primary navigation fragment is taken to be the NavHostFragment, and that
        // fragment's own primary child is the screen currently shown.
        NavHostFragment navHostFragment = (NavHostFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        Fragment activeFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // Read before the stack is reset, so the scroll below targets the screen the user was on.
        NavController current = (NavController) controller.getValue();
        // The LiveData may hold no controller yet, and a controller may have no current
        // destination; in either case destinationId stays null.
        NavDestination destination = current != null ? current.getCurrentDestination() : null;
        Integer destinationId = destination != null ? destination.getId() : null;

        // Return the reselected tab to its graph's start destination
        NavController navController = (NavController) controller.getValue();
        if (navController != null) {
            // inclusive is false, so the start destination itself stays on the stack and
            // everything above it is popped.
            navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
        }

        // Scroll the visible list back to the top
        if (destinationId == null) {
            // Without a known destination the pop has still happened; only the scroll is skipped.
            return;
        }
        // activeFragment was read before the pop, so it belongs to destinationId. Example: on a
        // screen inside the feed tab other than feedFragment, the id matches none of these
        // branches, so the tab only pops back and nothing scrolls.
        if (destinationId == R.id.feedFragment) {
            ((FeedFragment) activeFragment).binding.recyclerView.scrollToPosition(0);
        } else if (destinationId == R.id.videosFragment) {
            ((VideosFragment) activeFragment).binding.recyclerView.scrollToPosition(0);
        } else if (destinationId == R.id.exploreFragment) {
            ((ExploreFragment) activeFragment).binding.rvExplorefeed.scrollToPosition(0);
        }
    }
}
