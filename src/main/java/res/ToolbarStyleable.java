/*
 * Re-exports R.styleable.CustomToolbar under one name. A view passes it to obtainStyledAttributes
 * and reads the resulting TypedArray at the listed indices.
 */
package res;

import com.ixvevel.indiatimes.R;

/**
 * The attributes the app's own Toolbar (indiatimes.android.view.customViews.Toolbar) reads from its
 * layout tag. They are declared as CustomToolbar because AppCompat already has a Toolbar styleable;
 * the indices are 0 bookmark shown, 1 separator shown, 2 light style, 3 share shown, 4 title.
 */
public final class ToolbarStyleable {
    public static final int[] ToolbarAttrs = R.styleable.CustomToolbar;

    private ToolbarStyleable() {
    }
}
