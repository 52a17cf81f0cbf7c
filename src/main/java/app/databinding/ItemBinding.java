/*
 * Inflates the category list's loading row and keeps only its root, since the spinner has no
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the category list's loading row (category_progress_item): a progress spinner.
 */
public final class ItemBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only when asked, so a null parent works when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.category_progress_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemBinding(view);
    }
}
