/*
 * Connects the search box's keyboard action to the explore results screen. It holds only the
 * fragment and calls its performSearch whenever the keyboard sends the search action.
 */
package keywordsearch;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

/**
 * The search box's keyboard action: the search key runs the search; other actions are left to the
 * box.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ExploreResultPagerFragment fragment;

    public SearchEditorActionListener(ExploreResultPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            fragment.performSearch();
            // Returning true consumes the search action. The false below hands every other action
            // back to the TextView's own handling.
            return true;
        }
        return false;
    }
}
