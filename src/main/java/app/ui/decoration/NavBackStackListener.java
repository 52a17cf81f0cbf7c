/*
 * Reacts to fragment back stack changes for a BottomNavigationView host. The Ref and
 * MutableLiveData fields are shared by reference with the code that built the listener. Changes
 * made there to the first-fragment flag, the graph id or the selected NavController are read fresh
 * on each callback.
 */
package app.ui.decoration;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NavBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final BottomNavigationView navigationView;
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData selectedNavController;

    public NavBackStackListener(Ref.BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, BottomNavigationView navigationView, Ref.IntRef firstFragmentGraphId, MutableLiveData selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.navigationView = navigationView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public void onBackStackChanged() {
        // Reselect the first item when its fragment is no longer on the back stack, then
        // reset the graph if the selected controller has no current destination.
        Ref.BooleanRef isOnFirstFragment = this.isOnFirstFragment;
        FragmentManager fragmentManager = this.fragmentManager;
        String firstFragmentTag = this.firstFragmentTag;
        BottomNavigationView navigationView = this.navigationView;
        Ref.IntRef firstFragmentGraphId = this.firstFragmentGraphId;
        MutableLiveData selectedNavController = this.selectedNavController;
        // When the flag says the first fragment is showing, the back stack is not searched.
        if (!isOnFirstFragment.element) {
            int i = fragmentManager.getBackStackEntryCount();
            boolean found = false;
            int n = 0;
            // A linear scan that stops at the first entry named firstFragmentTag. An empty back
            // stack leaves found false and triggers reselection.
            while (n < i) {
                // Intrinsics.areEqual accepts null, so unnamed entries just fail to match.
                if (Intrinsics.areEqual(((FragmentManager.BackStackEntry) fragmentManager.getBackStackEntryAt((int)n)).getName(), firstFragmentTag)) {
                    found = true;
                    break;
                }
                ++n;
            }
            if (!found) {
                // Selecting the item by id fires the BottomNavigationView's selection listener as
                // a tap would.
                navigationView.setSelectedItemId(firstFragmentGraphId.element);
            }
        }
        final NavController navController = (NavController)selectedNavController.getValue();
        // The LiveData may hold no controller yet. A controller with no current destination is
        // sent to its own graph id, which shows the graph's start destination.
        if (navController != null && navController.getCurrentDestination() == null) {
            navController.navigate(navController.getGraph().getId(), null);
        }
    }
}
