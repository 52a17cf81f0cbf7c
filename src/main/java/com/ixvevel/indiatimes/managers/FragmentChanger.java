/*
 * Performs fragment transactions for several known activity types and mirrors what was shown in a
 * static list and two static name fields in Constants. The container view and FragmentManager are
 * picked from the context's concrete class; any other context makes every operation a no-op. Only
 * FragmentsContainerActivity updates the list and the current/previous names, and the list is
 * shared by all callers for the life of the process.
 */
package com.ixvevel.indiatimes.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.BaseFragmentActivity;
import com.ixvevel.indiatimes.activities.DailyWrapUpActivity;
import com.ixvevel.indiatimes.activities.DeeplinkActivity;
import com.ixvevel.indiatimes.activities.FragmentsContainerActivity;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.activities.login.UserProfileActivity;
import com.ixvevel.indiatimes.constants.Constants;
import com.ixvevel.indiatimes.fragments.BriefsFragment;
import com.ixvevel.indiatimes.fragments.ExploreFragment;
import com.ixvevel.indiatimes.fragments.SearchFragment;
import com.ixvevel.indiatimes.fragments.VideosFragment;

import java.util.ArrayList;

public class FragmentChanger {

    /**
     * Process-wide record of fragments shown in FragmentsContainerActivity; add, change and remove
     * keep it in step with the transactions they commit.
     */
    private static final ArrayList<Fragment> fragmentStack = new ArrayList<>();

    public static void addFragment(Context context, Fragment fragment, String previousFragment, String currentFragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager(context);
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Adds on top of the current fragment instead of replacing it, and records the
                // entry on the back stack under currentFragment.
                fragmentTransaction.add(getFragmentContainerId(context), fragment);
                fragmentTransaction.addToBackStack(currentFragment);
                // Unlike changeFragment, this commit is allowed after the activity's state is
                // saved, so the transaction may be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
                if (context instanceof FragmentsContainerActivity) {
                    Constants.currentFragment = currentFragment;
                    Constants.previousFragment = previousFragment;
                    fragmentStack.add(fragment);
                }
            }
        }
    }

    private static void addToFragmentStack(Fragment fragment) {
        try {
            // Once the list has more than two entries, switching between two of the tab fragments
            // (briefs, search, explore, videos) drops the second-to-last entry before appending.
            // Example: [A, B, Briefs] plus Search becomes [A, Briefs, Search].
            if (fragmentStack.size() > 2) {
                Fragment lastFragment = fragmentStack.get(fragmentStack.size() - 1);

                if ((lastFragment instanceof BriefsFragment || lastFragment instanceof SearchFragment || lastFragment instanceof ExploreFragment || lastFragment instanceof VideosFragment)
                        &&
                        (fragment instanceof BriefsFragment || fragment instanceof SearchFragment || fragment instanceof ExploreFragment || fragment instanceof VideosFragment)) {
                    fragmentStack.remove(fragmentStack.size() - 2);
                    fragmentStack.add(fragment);
                } else {
                    fragmentStack.add(fragment);
                }
            } else {
                fragmentStack.add(fragment);
            }
        } catch (Exception e) {
        }
    }

    public static void changeFragment(Context context, Fragment fragment, String previousFragment, String currentFragment, boolean addFragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager(context);
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (addFragment) {
                    // An added fragment slides up over the existing one; a replacement uses no
                    // animation.
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, 0);
                    fragmentTransaction.add(getFragmentContainerId(context), fragment);
                } else {
                    fragmentTransaction.replace(getFragmentContainerId(context), fragment);
                }

                // Search and videos screens are never put on the back stack, so Back does not
                // return to them.
                if (!(fragment instanceof SearchFragment) && !(fragment instanceof VideosFragment)) {
                    fragmentTransaction.addToBackStack(currentFragment);
                }

                // A plain commit throws if the activity has already saved its state; callers must
                // invoke this while the activity is active.
                fragmentTransaction.commit();
                if (context instanceof FragmentsContainerActivity) {
                    Constants.currentFragment = currentFragment;
                    Constants.previousFragment = previousFragment;
                    addToFragmentStack(fragment);
                }
            }
        }
    }

    public static void clearFragmentManagerBackStack(Context context) {
        try {
            if (context instanceof BaseFragmentActivity) {
                // The count is read once and popBackStack is queued that many times, so the pops
                // happen asynchronously after this method returns.
                int backStackCount = ((BaseFragmentActivity) context).getSupportFragmentManager().getBackStackEntryCount();

                for (int i = 0; i < backStackCount; i++) {
                    ((BaseFragmentActivity) context).getSupportFragmentManager().popBackStack();
                }
                // The list is cleared only for BaseFragmentActivity contexts, in the same step as
                // the pops.
                fragmentStack.clear();
            }
        } catch (Exception ignored) {
        }
    }

    private static int getFragmentContainerId(Context context) {
        if (context instanceof SettingsActivity) {
            // SettingsActivity hosts fragments in its bookmark container; every other activity
            // uses the common container id.
            return R.id.bookmark_container;
        } else {
            return R.id.container;
        }
    }

    private static FragmentManager getFragmentManager(Context context) {
        if (context instanceof FragmentsContainerActivity) {
            return ((FragmentsContainerActivity) context).getSupportFragmentManager();
        } else if (context instanceof DeeplinkActivity) {
            return ((DeeplinkActivity) context).getSupportFragmentManager();
        } else if (context instanceof DailyWrapUpActivity) {
            return ((DailyWrapUpActivity) context).getSupportFragmentManager();
        } else if (context instanceof SettingsActivity) {
            return ((SettingsActivity) context).getSupportFragmentManager();
        } else if (context instanceof UserProfileActivity) {
            return ((UserProfileActivity) context).getSupportFragmentManager();
        }

        // Unlisted contexts yield null, and each public method then skips its transaction.
        return null;
    }

    public static ArrayList<Fragment> getFragmentStack() {
        // Returns the live shared list, not a copy, so callers' changes affect later stack logic.
        return fragmentStack;
    }

    public static void removeFragment(Context context, Fragment fragment, boolean removeFragment) {
        try {
            if (fragment != null) {
                FragmentManager fragmentManager = getFragmentManager(context);
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    if (removeFragment) {
                        // The slide-out animation is applied only when the caller asks for it.
                        fragmentTransaction.setCustomAnimations(0, R.anim.slide_out_up);
                    }

                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                    if (context instanceof FragmentsContainerActivity) {
                        // Only one level of history is kept: the current name falls back to the
                        // previous one, and the newest list entry is dropped.
                        Constants.currentFragment = Constants.previousFragment;

                        if (fragmentStack.size() > 0)
                            fragmentStack.remove(fragmentStack.size() - 1);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

}
