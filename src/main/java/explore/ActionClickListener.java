/*
 * Handles clicks for three targets chosen by the integer kind. Kind 0 runs the explore adapter's
 * view-all callback, kind 1 navigates up from the latest-videos fragment, and any other value
 * navigates up from the explore-result pager fragment. Each case casts the target to the type that
 * kind expects, so the constructor's pair must match.
 */
package explore;

import android.view.View;

import indiatimes.android.view.fragment.LatestVideosFragment;
import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.FragmentKt;

public final class ActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        // With a mismatched kind and target, the cast fails with ClassCastException before the
        // null check runs.
        switch (this.kind) {
            case 0: {
                ExploreAdapter exploreAdapter = (ExploreAdapter) this.target;
                Intrinsics.checkNotNullParameter(exploreAdapter, "this$0");
                exploreAdapter.onViewAllClick.invoke();
                return;
            }
            case 1: {
                LatestVideosFragment fragment = (LatestVideosFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // navigateUp pops this fragment's navigation back stack.
                FragmentKt.findNavController(fragment).navigateUp();
                return;
            }
            default: {
                ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentKt.findNavController(fragment).navigateUp();
                return;
            }
        }
    }
}
