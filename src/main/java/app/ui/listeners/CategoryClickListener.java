/*
 * Handles a click for one of three fragments, chosen by clickType at construction. 0 navigates up
 * from a browse see-all screen, and 1 opens the category see-all screen from the profile with
 * KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY set to true. Any other value navigates up from a category
 * detail screen.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.fragment.BaseFragment;
import indiatimes.android.view.fragment.BrowseSeeAllFragment;
import indiatimes.android.view.fragment.ProfileFragment;
import indiatimes.android.view.fragment.category.CategoryDetailFragment;

import java.util.HashMap;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and fixes which subclass the fragment must be; a mismatch
     * throws ClassCastException on click.
     */
    public final int clickType;
    public final BaseFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.clickType) {
            case 0: {
                BrowseSeeAllFragment seeAllFragment = (BrowseSeeAllFragment) this.fragment;
                int rightIndex = BrowseSeeAllFragment.CLINIT_TRIGGER;
                NavHostFragment.findNavController(seeAllFragment).navigateUp();
                break;
            }
            case 1: {
                ProfileFragment profileFragment = (ProfileFragment) this.fragment;
                int zero = ProfileFragment.ZERO;
                HashMap options = new HashMap();
                options.put("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY", true);
                NavController router = NavHostFragment.findNavController(profileFragment);
                Bundle args = new Bundle();
                // The map was filled just above, so this check always passes and the bundle always
                // carries true.
                if (options.containsKey("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY")) {
                    args.putBoolean("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY", (boolean)(Boolean)options.get("KEY_INTENT_OPEN_TO_FOLLOW_CATEGORY"));
                }
                router.navigate(R.id.action_global_seeAllCategoryFragment, args);
                break;
            }
            // Any value other than 0 or 1, for example 2 or -1, ends up here.
            default: {
                CategoryDetailFragment detailFragment = (CategoryDetailFragment) this.fragment;
                int position = CategoryDetailFragment.DEFAULT_POSITION;
                NavHostFragment.findNavController(detailFragment).navigateUp();
                break;
            }
        }

    }

    public CategoryClickListener(BaseFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }
}
