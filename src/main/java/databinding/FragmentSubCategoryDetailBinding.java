/*
 * Stores the three views SubCategoryDetailFragment passes in, unchecked. Unlike the other view
 * bindings it has no getRoot, so callers read root directly, and toolbar is typed as a plain View.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a sub category's screen (fragment_sub_category_detail): its list and toolbar.
 * SubCategoryDetailFragment looks the views up and builds it.
 */
public final class FragmentSubCategoryDetailBinding {
    public final ConstraintLayout root;
    public final RecyclerView categoryData;
    public final View toolbar;

    public FragmentSubCategoryDetailBinding(ConstraintLayout root, RecyclerView categoryData, View toolbar) {
        this.root = root;
        this.categoryData = categoryData;
        this.toolbar = toolbar;
    }
}
