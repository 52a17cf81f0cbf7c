/*
 * Keeps the bottom bar's tabs and the fragment back stack in step. Each menu item id maps through
 * graphIdToTagMap to the tag of a NavHostFragment already held by the fragment manager. The
 * selected tag and the first-tab flag live in Ref holders shared with whoever builds this
 * listener, so both sides see every update. selectedNavController is the LiveData through which
 * observers learn the active tab's NavController.
 */
package navigation;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationBarView;
import com.ixvevel.indiatimes.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Bottom-bar selection on the home screen: tapping another tab swaps its nav host in, and
 * publishes that tab's nav controller.
 */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final FragmentManager fragmentManager;
    /**
     * Keys are menu item ids and values are fragment tags; an id with no entry gives a null tag.
     */
    public final SparseArray graphIdToTagMap;
    public final Ref.ObjectRef selectedItemTag;
    public final String firstFragmentTag;
    public final Ref.BooleanRef isOnFirstFragment;
    public final MutableLiveData selectedNavController;

    public NavItemSelectedListener(FragmentManager fragmentManager, SparseArray graphIdToTagMap, Ref.ObjectRef selectedItemTag, String firstFragmentTag, Ref.BooleanRef isOnFirstFragment, MutableLiveData selectedNavController) {
        this.fragmentManager = fragmentManager;
        this.graphIdToTagMap = graphIdToTagMap;
        this.selectedItemTag = selectedItemTag;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
    }

    /**
     * Returns true only when the tab was switched; a saved state or the tab already shown leaves
     * the selection as it is.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // After the state has been saved a commit would throw, so the tap is refused and the bar
        // keeps its old selection.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String newlySelectedItemTag = (String) graphIdToTagMap.get(item.getItemId());
        // Only a change of tab does any work.
        if (Intrinsics.areEqual(selectedItemTag.element, newlySelectedItemTag)) {
            return false;
        }
        // Popping inclusively to the entry named after the first tab undoes any earlier tab
        // switch, so the stack holds at most one switch. Say the first tab is "home": going to
        // "video" attaches video under a "home" entry, and selecting home later only pops that
        // entry, which is how the first tab comes back without a transaction.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(newlySelectedItemTag);
        // The first tab's host needs no transaction.
        if (!Intrinsics.areEqual(firstFragmentTag, newlySelectedItemTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.nav_default_enter_anim, R.anim.nav_default_exit_anim,
                            R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim)
                    // Attach the selected host and make it the primary navigation fragment
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            int size = graphIdToTagMap.size();
            for (int i = 0; i < size; i++) {
                String tag = (String) graphIdToTagMap.valueAt(i);
                if (!Intrinsics.areEqual(tag, newlySelectedItemTag)) {
                    transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag));
                }
            }
            // Recorded under the first tab's tag, so returning to it pops this entry.
            transaction.addToBackStack(firstFragmentTag)
                    .setReorderingAllowed(true)
                    .commit();
        }
        // State is updated only after the transaction has been committed.
        selectedItemTag.element = newlySelectedItemTag;
        // Stays true only while the first tab is selected.
        isOnFirstFragment.element = Intrinsics.areEqual(newlySelectedItemTag, firstFragmentTag);
        // This is published after both Ref holders are updated, so an observer reached from
        // setValue reads the new tab's state.
        selectedNavController.setValue(selectedFragment.getNavController());
        return true;
    }
}
