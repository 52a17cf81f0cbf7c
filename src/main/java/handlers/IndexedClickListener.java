/*
 * Turns a click into navigation, chosen by an index fixed at construction. Only one index leads
 * anywhere; the fragment is held only to find its navigation controller at click time.
 */
package handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixvevel.indiatimes.R;

/**
 * A click handler shared by screens; the index picks the action. Index 4 is the profile's
 * bookmarks row, which opens the bookmark lists.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int index;

    public IndexedClickListener(Fragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 4 leaves the click without effect.
        if (index == 4) {
            // findNavController throws when the fragment is not inside a NavHostFragment, so this
            // listener fits only fragments hosted in the navigation graph.
            NavHostFragment.findNavController(fragment).navigate(R.id.bookmarkListFragment);
        }
    }
}
