/*
 * Holds the views of one row in a shows list: picture, title, summary and a count text. It does no
 * lookup, so the fields are exactly the references passed in.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of one show in a shows list (inflate_row_browse_see_all_item): its picture, title,
 * summary and video count. ShowsAdapter looks the views up and builds it.
 */
public final class InflateRowBrowseSeeAllItemBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView ivBackground;
    public final TextView numberofstories;
    public final TextView tvStoryTitle;
    public final TextView tvSummary;

    /**
     * The three TextViews come one after another and share a type, so an argument order that
     * differs from numberofstories, tvStoryTitle, tvSummary compiles but shows text in the wrong
     * place.
     */
    public InflateRowBrowseSeeAllItemBinding(ConstraintLayout rootView, ShapeableImageView ivBackground,
                                             TextView numberofstories, TextView tvStoryTitle, TextView tvSummary) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.numberofstories = numberofstories;
        this.tvStoryTitle = tvStoryTitle;
        this.tvSummary = tvSummary;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
