/*
 * Inflates one sub-category chip and keeps its frame and title. Unlike the checked bindings, it
 * does no null check on the child lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevel.indiatimes.R;

/**
 * View binding of one sub-category chip (category_subsection_item): a rounded frame whose
 * background is a shape the adapter recolours, around the sub-category's name.
 */
public final class CategorySubsectionItemBinding {
    public final RelativeLayout rootLayout;
    public final TextView titleView;

    public CategorySubsectionItemBinding(RelativeLayout rootLayout, TextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static CategorySubsectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when asked, the view is added by hand
        // below, after layout parameters come from parent.
        View view = inflater.inflate(R.layout.category_subsection_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // findViewById can return null, so titleView is null if the layout lacks that id. The cast
        // of the root fails if the root is not a RelativeLayout.
        return new CategorySubsectionItemBinding((RelativeLayout) view, view.findViewById(R.id.category_subsection_title));
    }
}
