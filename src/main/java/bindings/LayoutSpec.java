/*
 * A plain holder for a card's root, its first three child views and a count, stored exactly as
 * given; nothing checks that the count matches the children passed.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of a card layout by their order in it (first, second and third child), and how
 * many it holds.
 */
public final class LayoutSpec {
    public final ConstraintLayout root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final int childCount;

    public LayoutSpec(ConstraintLayout root, View firstChild, View secondChild, View thirdChild, int childCount) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.childCount = childCount;
    }
}
