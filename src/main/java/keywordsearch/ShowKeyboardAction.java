/*
 * Runnable that moves input focus to the explore results search box and asks the input method to
 * show the keyboard for it. It reads the box through the fragment's view binding each time it
 * runs.
 */
package keywordsearch;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import indiatimes.android.view.fragment.explore.keyword.ExploreResultPagerFragment;

/**
 * Posted to the search box when the results screen opens on the search box: focuses the box and
 * opens the keyboard on it (kind 8). Does nothing once the view is gone.
 */
public final class ShowKeyboardAction implements Runnable {
    public final Object owner;
    public final int kind;

    public ShowKeyboardAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ExploreResultPagerFragment fragment = (ExploreResultPagerFragment) owner;
        if (fragment.binding == null) {
            return;
        }
        EditText searchBox = fragment.binding.etSearchBox;
        // Focus comes first because showSoftInput acts on the focused view; without requestFocus
        // the keyboard would not open on the box.
        searchBox.requestFocus();
        InputMethodManager imm = (InputMethodManager) searchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null. In that case the box is focused but no keyboard is
        // requested.
        if (imm != null) {
            imm.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
