/*
 * Inflates one feed pager page and checks for its image and title. The root is stored twice, as
 * root and as rootLayout, so it can serve as the page's click target under either name. A missing
 * child ends the inflate with an exception naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * View binding of one page of a feed pager (layout feature_story_row_item): the story image and
 * its title; the root is the page's click target.
 */
public final class FeatureStoryRowItemBinding {
    public final ConstraintLayout root;

    public final ImageView ivStoryImage;

    /**
     * rootLayout always refers to the same object as root; both come from the single cast below.
     */
    public final ConstraintLayout rootLayout;

    public final TextView tvStoryTitle;

    public FeatureStoryRowItemBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView ivStoryImage, @androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull TextView tvStoryTitle) {
        this.root = root;
        this.ivStoryImage = ivStoryImage;
        this.rootLayout = rootLayout;
        this.tvStoryTitle = tvStoryTitle;
    }

    @androidx.annotation.NonNull
    public static FeatureStoryRowItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, and the attach step below happens before the child
        // lookups. So when binding fails, the view has already been added to parent.
        View rootView = inflater.inflate(R.layout.feature_story_row_item, parent, false);
        if (attachToParent) {
            // With attachToParent set to true, a null parent throws NullPointerException here.
            parent.addView(rootView);
        }
        int id;
        missingId: {
            id = R.id.iv_story_image;
            ImageView ivStoryImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_story_image);
            if (ivStoryImage == null) {
                break missingId;
            }

            id = R.id.tv_story_title;
            TextView tvStoryTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_story_title);
            if (tvStoryTitle == null) {
                break missingId;
            }

            // The root is cast once and passed in both root positions of the constructor, which
            // keeps the two fields identical.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            return new FeatureStoryRowItemBinding(rootLayout, ivStoryImage, rootLayout, tvStoryTitle);
        }
        // id still holds the image or title id, whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
