/*
 * Inflates the keyword chips row and wraps its root and its flexbox, so the adapter can add chips
 * to the flexbox directly.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvevel.indiatimes.R;

/**
 * View binding of the sub-category chips row (inflate_row_intertest_keyword): a wrapping row that
 * the adapter fills with one chip per sub-category.
 */
public final class IntertestKeywordRowBinding {
    public final ConstraintLayout root;
    public final FlexboxLayout horizontalFlexboxLayout;

    public IntertestKeywordRowBinding(ConstraintLayout root, FlexboxLayout horizontalFlexboxLayout) {
        this.root = root;
        this.horizontalFlexboxLayout = horizontalFlexboxLayout;
    }

    public static IntertestKeywordRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.inflate_row_intertest_keyword, parent, attachToParent);
        // The root is cast to ConstraintLayout and the flexbox is found by id. If the layout's
        // root type changes, this throws a cast error; if its id changes, the field is left null.
        return new IntertestKeywordRowBinding((ConstraintLayout) view, view.findViewById(R.id.horizontal_Flexbox_layout));
    }
}
