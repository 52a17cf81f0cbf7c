/*
 * Handles clicks by dispatching on kind after casting target. Kind 0 forwards to
 * ListingFragment.handleClick, 1 sends ShowItemEvent.more through an adapter's onAction, and 2
 * dismisses a bottom sheet dialog. Any other kind navigates from the explore fragment to the
 * trending keyword detail destination. A target whose type does not match its kind throws
 * ClassCastException on the click, not at construction.
 */
package in.slike.player.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import indiatimes.android.view.fragment.explore.ExploreFragment;

import java.util.HashMap;

import adapter.ContentVideoAdapter;

import app.analytics.ShowItemEvent;

import androidx.navigation.fragment.FragmentKt;

public final class ViewClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                ListingFragment.handleClick((ListingFragment)this.target, view);
                break;
            case 1:
                onMoreClick((ContentVideoAdapter)this.target, view);
                break;
            case 2:
                dismissDialog((BottomSheetDialog)this.target, view);
                break;
            default:
                openTrendingKeywords((ExploreFragment)this.target, view);
        }

    }

    public final Object target;

    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private static final void onMoreClick(ContentVideoAdapter adapter, View view) {
        adapter.onAction.invoke(ShowItemEvent.more);
    }

    private static final void dismissDialog(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Builds the navigation arguments in a map, copies them into a Bundle and navigates with the
     * fragment's NavController.
     */
    private static final void openTrendingKeywords(ExploreFragment fragment, View view) {
        HashMap arguments = new HashMap();
        arguments.put("selectedKeyword", (Object)null);
        NavController navController = FragmentKt.findNavController(fragment);
        Bundle bundle = new Bundle();
        // The key was just put, so this check always passes and the bundle carries selectedKeyword
        // as a null string.
        if (arguments.containsKey("selectedKeyword")) {
            bundle.putString("selectedKeyword", (String)arguments.get("selectedKeyword"));
        }

        navController.navigate(com.ixvevel.indiatimes.R.id.action_exploreFragment_to_trendingKeywordDetailFragView, bundle);
    }
}
