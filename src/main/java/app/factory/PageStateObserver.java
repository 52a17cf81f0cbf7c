/*
 * Only kinds 3 and 4 act; for any other kind the value is ignored. Kind 3 never reads the value.
 * Kind 4 casts the value to ItemRangeChange and passes it with the view model's current items, so
 * a value of another type throws.
 */
package app.factory;

import androidx.lifecycle.Observer;

import indiatimes.android.view.activity.WebActivity;

/**
 * The app's observers merged into one class (an R8 merged lambda): the kind
 * chooses what a new value does to the target.
 */
public final class PageStateObserver implements Observer {
    public final int kind;
    /**
     * The target must match the type its kind expects, or the first onChanged throws
     * ClassCastException.
     */
    public final Object target;

    public PageStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 3:
                // WebActivity's close event (WebViewViewModel.refresh) ends the screen.
                ((WebActivity) this.target).finish();
                break;
            case 4:
                // BookmarkStoryListFragment's list change redraws its list from the view model's items.
                indiatimes.android.view.fragment.bookmark.BookmarkStoryListFragment stories = (indiatimes.android.view.fragment.bookmark.BookmarkStoryListFragment) this.target;
                stories.adapter.updateWidgets(stories.getViewModel().items, (adapter.ItemRangeChange) value);
                break;
        }
    }
}
