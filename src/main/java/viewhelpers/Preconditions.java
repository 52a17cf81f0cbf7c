/*
 * One static find-or-create keyed by tag, so repeated calls for the same tab return the same nav
 * host instead of adding a second one.
 */
package viewhelpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvevel.indiatimes.R;

/**
 * View helpers of the home screen: finds or creates the nav host of one bottom tab.
 */
public final class Preconditions {

    /**
     * Returns the nav host kept under the tab's tag, or adds a new one for the graph to the home
     * screen's nav host container, at once, under that tag.
     */
    public static NavHostFragment obtainNavHostFragment(FragmentManager fragmentManager, String fragmentTag, int navGraphId) {
        Fragment existingFragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (existingFragment != null) {
            // Whatever fragment holds the tag is cast; anything other than a NavHostFragment
            // throws ClassCastException.
            return (NavHostFragment) existingFragment;
        }
        NavHostFragment navHostFragment = NavHostFragment.create(navGraphId);
        fragmentManager.beginTransaction()
                .add(R.id.nav_host_container, navHostFragment, fragmentTag)
                .commitNow();
        return navHostFragment;
    }
}
