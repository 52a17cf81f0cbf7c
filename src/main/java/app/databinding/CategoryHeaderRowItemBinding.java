/*
 * Binds the header row's caption and "see all" text under a given root. The labelled block exits
 * early at the first missing view, with id still naming it, and the code after the block turns
 * that id into an exception message.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the feed's category header row (layout category_header_row_item): a caption and
 * a "see all" link.
 */
public final class CategoryHeaderRowItemBinding {
    public final ConstraintLayout root;

    public final TextView tvTitle;

    public final TextView tvSeeAll;

    public CategoryHeaderRowItemBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull TextView tvTitle, @androidx.annotation.NonNull TextView tvSeeAll) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSeeAll = tvSeeAll;
    }

    @androidx.annotation.NonNull
    public static CategoryHeaderRowItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is declared outside the block so that it is still in scope after break, and it always
        // holds the last id tried.
        int id;
        missingId: {
            id = R.id.tv_category_header_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_category_header_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_see_all;
            TextView tvSeeAll = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_see_all);
            if (tvSeeAll == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a ConstraintLayout fails
            // with ClassCastException even though both children were found.
            return new CategoryHeaderRowItemBinding((ConstraintLayout) rootView, tvTitle, tvSeeAll);
        }
        // This line runs only after a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
