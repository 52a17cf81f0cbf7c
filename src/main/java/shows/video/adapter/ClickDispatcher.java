/*
 * Routes a tap to one of two actions chosen by an integer given at construction, casting the
 * stored target to the type that action needs. VideoShowsAdapter builds it with itself and 0 for
 * its browse shows view-all link.
 */
package shows.video.adapter;

import android.view.View;

import indiatimes.android.view.fragment.category.SeeAllCategoryFragment;

import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.internal.Intrinsics;

// Shared click handler: action 0 opens the browse shows "see all" screen, any other action navigates up from the category screen.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 requires target to be a VideoShowsAdapter; any other value requires a
     * SeeAllCategoryFragment, or the cast in onClick throws.
     */
    public final int actionId;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.actionId) {
            case 0:
                VideoShowsAdapter videoShowsAdapter = (VideoShowsAdapter) obj;
                Intrinsics.checkNotNullParameter(videoShowsAdapter, "this$0");
                videoShowsAdapter.openBrowseShowsSeeAll.invoke();
                return;
            default:
                SeeAllCategoryFragment seeAllCategoryFragment = (SeeAllCategoryFragment) obj;
                Intrinsics.checkNotNullParameter(seeAllCategoryFragment, "this$0");
                FragmentKt.findNavController(seeAllCategoryFragment).navigateUp();
                return;
        }
    }

    public ClickDispatcher(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }
}
