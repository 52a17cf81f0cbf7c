/*
 * Routes clicks from several unrelated screens through one listener, choosing the behaviour from
 * the integer action code fixed at construction. Each branch casts target to the type that branch
 * expects and acts on it: bitrate settings, closing the image pager, dismissing a snackbar,
 * navigating from profile to settings, or resetting the explore search screen. Codes 0 to 3 pick
 * the named branches; every other value falls through to the explore reset. The pairing of action
 * and target is only checked when a click arrives.
 */
package in.slike.player.ui.views.settings;

import android.view.View;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.activity.ImagePagerActivity;
import indiatimes.android.view.fragment.BaseFragment;
import indiatimes.android.view.fragment.ProfileFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.FragmentExploreResultBinding;

import androidx.navigation.fragment.FragmentKt;

// Shared click listener; action selects which screen's handler runs on the target.
public final class ViewClickHandler implements View.OnClickListener {

    /**
     * Set once in the constructor and never changed. Values other than 0 to 3, negatives included,
     * all run the explore-search reset.
     */
    public final int action;
    /**
     * Must be an instance of the class the chosen action casts to. A mismatch throws
     * ClassCastException on the first click, not when the handler is built.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                SettingsHelper.handleBitrateClick((SettingsHelper) target, v);
                break;

            case 1:
                ImagePagerActivity activity = (ImagePagerActivity) target;
                int i = ImagePagerActivity.DEFAULT_VALUE;
                // The cast lets null through, so this check is what throws on a null target before
                // finish runs.
                Intrinsics.checkParameterIsNotNull(activity, "this$0");
                activity.finish();
                break;

            case 2:
                BaseFragment baseFragment = (BaseFragment) target;
                int i2 = BaseFragment.DEFAULT_VALUE;
                Intrinsics.checkParameterIsNotNull(baseFragment, "this$0");
                baseFragment.dismissSnackBar();
                break;

            case 3:
                ProfileFragment profileFragment = (ProfileFragment) target;
                int i3 = ProfileFragment.ZERO;
                Intrinsics.checkParameterIsNotNull(profileFragment, "this$0");
                // Navigates with the profile fragment's NavController using the settings action ID
                // and no arguments; findNavController throws IllegalStateException if the fragment
                // is not hosted in a NavHost.
                FragmentKt.findNavController(profileFragment).navigate(R.id.action_profileFragmentView_to_settingsFragment, null);
                break;
            default:
                // Resets the explore screen to its history view: clears the query, turns off the
                // shared view model flag, hides the tabs and results, and shows the search
                // history.
                ExploreResultPagerFragment exploreResultPagerFragment = (ExploreResultPagerFragment) target;
                int i4 = ExploreResultPagerFragment.DEFAULT_STATE;
                Intrinsics.checkParameterIsNotNull(exploreResultPagerFragment, "this$0");
                FragmentExploreResultBinding fragmentExploreResultBinding = exploreResultPagerFragment.binding;
                // The binding field is read again and null-checked before each use, so a cleared
                // binding throws here rather than partway through the view updates.
                Intrinsics.checkNotNull(fragmentExploreResultBinding);
                fragmentExploreResultBinding.searchEditText.setText("");
                exploreResultPagerFragment.getSharedViewModel().isEnabled = false;
                FragmentExploreResultBinding fragmentExploreResultBinding2 = exploreResultPagerFragment.binding;
                Intrinsics.checkNotNull(fragmentExploreResultBinding2);
                View view = fragmentExploreResultBinding2.tabLayout;
                Intrinsics.checkExpressionValueIsNotNull(view, "binding.tabLayout");
                view.setVisibility(View.GONE);
                FragmentExploreResultBinding fragmentExploreResultBinding3 = exploreResultPagerFragment.binding;
                Intrinsics.checkNotNull(fragmentExploreResultBinding3);
                View view2 = fragmentExploreResultBinding3.searchResultContainer;
                Intrinsics.checkExpressionValueIsNotNull(view2, "binding.searchResultContainer");
                view2.setVisibility(View.GONE);
                FragmentExploreResultBinding fragmentExploreResultBinding4 = exploreResultPagerFragment.binding;
                Intrinsics.checkNotNull(fragmentExploreResultBinding4);
                View view3 = fragmentExploreResultBinding4.searchHistoryContainer;
                Intrinsics.checkExpressionValueIsNotNull(view3, "binding.searchHistoryContainer");
                // The history container is shown only after both result views are hidden, so the
                // reset ends with only the history visible.
                view3.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Arguments come in the order target then action, the reverse of the field declarations.
     */
    public ViewClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
