/*
 * Inflates the all-stories header layout and wraps its root view, so root and getRoot return the
 * same ConstraintLayout.
 */
package app.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the "all stories" header above a category's story list
 * (category_all_stories_header).
 */
public final class RowBinding {
    public final ConstraintLayout root;

    public RowBinding(ConstraintLayout root) {
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater give the root view layout params from it, even when
        // attachToParent is false and the view stays detached.
        View view = inflater.inflate(R.layout.category_all_stories_header, parent, attachToParent);
        return new RowBinding((ConstraintLayout) view);
    }
}
