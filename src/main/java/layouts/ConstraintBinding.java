/*
 * View holder for one inflated header row. inflate builds the row and looks up its three child
 * views once; callers then reach them through the public fields or getRoot.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * Holds the views of row_content_listing_latest_header (the latest-stories header row); the
 * widget adapter also names it RowContentListingLatestHeaderBinding.
 */
public final class ConstraintBinding {
    public final ConstraintLayout root;
    public final ImageView ivImageFeatured;
    public final TextView tvFeaturedTitle;
    public final HtmlTextView tvDesc;

    public ConstraintBinding(ConstraintLayout root, ImageView ivImageFeatured, TextView tvFeaturedTitle, HtmlTextView tvDesc) {
        this.root = root;
        this.ivImageFeatured = ivImageFeatured;
        this.tvFeaturedTitle = tvFeaturedTitle;
        this.tvDesc = tvDesc;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ConstraintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater.inflate returns the row's root when attachToParent is false and parent
        // itself when it is true. The cast below expects a ConstraintLayout either way.
        View view = inflater.inflate(R.layout.row_content_listing_latest_header, parent, attachToParent);
        // findViewById yields null for an id missing from the layout, so a field can be null. A
        // view of another type fails its cast with ClassCastException.
        return new ConstraintBinding((ConstraintLayout) view,
                (ImageView) view.findViewById(R.id.iv_image_featured),
                (TextView) view.findViewById(R.id.tv_featured_title),
                (HtmlTextView) view.findViewById(R.id.tv_desc));
    }
}
