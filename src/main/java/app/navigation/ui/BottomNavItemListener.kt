/*
 * Handles taps on a bottom navigation menu. When the already-selected item is tapped again and a
 * reselect listener is set, it pops that tab's NavController back to its graph's start destination
 * and scrolls the visible feed, videos or explore list to the top. Any other tap goes through the
 * select listener. That path swaps which NavHostFragment is attached in one fragment transaction,
 * then records the new tag, the first-fragment flag and the new NavController in state objects
 * held by that listener. Both listeners are read from the view and cast to concrete types, so the
 * view must have been given those types.
 */
package app.navigation.ui

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.material.navigation.NavigationBarView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvevel.indiatimes.R
import listeners.NavItemReselectedListener as HomeItemReselectedListener
import indiatimes.android.view.activity.HomeActivity
import indiatimes.android.view.fragment.FeedFragment
import indiatimes.android.view.fragment.VideosFragment
import indiatimes.android.view.fragment.explore.ExploreFragment
import navigation.NavItemSelectedListener as BottomNavItemSelectedListener
import androidx.navigation.NavController

/**
 * Any reselect or select listener on the view that is not of the imported listener types makes the
 * casts below throw ClassCastException.
 */
class BottomNavItemListener(view: BottomNavigationView) : MenuBuilder.Callback {

    val navigationView: NavigationBarView = view

    /**
     * Returns true after a reselect, or when a select listener exists but no tab switch happened.
     * Returns false in every other case, including right after a switch.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val selectedToolbar = navigationView.reselectedListener
        var toolbarInvalidated = false
        // Only the tapped id matching the view's current selectedItemId counts as a reselect; a
        // null reselect listener sends the tap down the select path.
        if (selectedToolbar != null && item.itemId == navigationView.selectedItemId) {
            val toolbarVersion = selectedToolbar as HomeItemReselectedListener
            val controller = toolbarVersion.controller as LiveData<*>
            val supportFragmentManager = (toolbarVersion.activity as HomeActivity).supportFragmentManager
            val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
            val activeFragment: Fragment? = navHostFragment!!.childFragmentManager.primaryNavigationFragment
            // The destination id and active fragment are captured before popBackStack, so the
            // scroll step below targets the screen that was showing when the tab was tapped.
            val destinationId = (controller.value as NavController?)?.currentDestination?.id

            // Return the reselected tab to its graph's start destination
            val navController = controller.value as NavController?
            if (navController != null) {
                // The inclusive flag is false, so the start destination itself stays on the stack.
                // For example, feed then article pops back to feed.
                navController.popBackStack((controller.value!! as NavController).graph.startDestinationId, false)
            }

            // Scroll the visible list back to the top
            if (destinationId == R.id.feedFragment) {
                (activeFragment as FeedFragment).binding!!.recyclerView.scrollToPosition(0)
            } else if (destinationId == R.id.videosFragment) {
                (activeFragment as VideosFragment).binding!!.recyclerView.scrollToPosition(0)
            } else if (destinationId == R.id.exploreFragment) {
                (activeFragment as ExploreFragment).binding!!.rvExplorefeed.scrollToPosition(0)
            }
            return true
        }

        val graphStrategy = navigationView.selectedListener
        if (graphStrategy != null) {
            val strategy = graphStrategy as BottomNavItemSelectedListener
            val fragmentManager = strategy.fragmentManager
            val graphIdToTagMap = strategy.graphIdToTagMap
            // Committing a transaction after the FragmentManager has saved its state throws
            // IllegalStateException, so the switch is skipped entirely in that case.
            if (!fragmentManager.isStateSaved) {
                // A menu id missing from the map yields a null tag.
                val newlySelectedItemTag = graphIdToTagMap[item.itemId] as String?
                val selectedItemTag = strategy.selectedItemTag
                // Tapping the item already recorded as selected changes nothing.
                if (selectedItemTag.element != newlySelectedItemTag) {
                    // Pops everything up to and including the entry named firstFragmentTag, so at
                    // most one tab-switch entry sits on the back stack. Back from any tab then
                    // returns to the first one.
                    fragmentManager.popBackStack(strategy.firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // The non-null cast throws if no fragment carries the new tag.
                    val selectedFragment = fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
                    // When the target is the first fragment, the pop above already restores it, so
                    // no transaction is built.
                    if (strategy.firstFragmentTag != newlySelectedItemTag) {
                        val transaction = fragmentManager.beginTransaction()
                        // In order these are the enter, exit, pop-enter and pop-exit animations.
                        transaction.setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                                R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                        // Attach the selected host and make it the primary navigation fragment
                        transaction.attach(selectedFragment)
                        transaction.setPrimaryNavigationFragment(selectedFragment)

                        val size = graphIdToTagMap.size()
                        for (i in 0 until size) {
                            val tagId = graphIdToTagMap.keyAt(i)
                            val tag = graphIdToTagMap.valueAt(i) as String?
                            if (tag != newlySelectedItemTag) {
                                transaction.detach(fragmentManager.findFragmentByTag(strategy.firstFragmentTag)!!)
                            }
                        }

                        // The entry is named firstFragmentTag so the popBackStack call above
                        // removes it on the next switch.
                        transaction.addToBackStack(strategy.firstFragmentTag)
                        // Reordering lets the FragmentManager run the attach and detach operations
                        // of this transaction as one optimized batch.
                        transaction.setReorderingAllowed(true)
                        transaction.commit()
                    }
                    // The tag and flags are updated even when no transaction was committed, so the
                    // first-fragment case is recorded too.
                    selectedItemTag.element = newlySelectedItemTag
                    strategy.isOnFirstFragment.element = newlySelectedItemTag == strategy.firstFragmentTag
                    strategy.selectedNavController.value = selectedFragment.navController
                    toolbarInvalidated = true
                }
            }
            if (!toolbarInvalidated) {
                return true
            }
        }
        return false
    }

    /**
     * Menu mode changes are ignored.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
    }
}
