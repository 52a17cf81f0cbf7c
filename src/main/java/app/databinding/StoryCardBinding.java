/*
 * Holds direct references to the views of a story card row, found once at inflation so holders
 * need no later lookups. inflate builds the row and searches it for each required id in a fixed
 * order. It returns a binding only when all are present, and otherwise throws, naming the first id
 * not found. The constructor stores the found views, and storyAuthorImg is set to the same
 * CircleImageView as authorImage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import indiatimes.android.view.customViews.CustomLikeButton;

public final class StoryCardBinding {
    /**
     * The inflated row itself; inflate casts the layout's root to ConstraintLayout.
     */
    public final ConstraintLayout root;

    public final CustomLikeButton likeButton;

    public final ImageView shareIcon;

    public final ShapeableImageView ivStoryImage;

    public final RelativeLayout authorInfo;

    public final View separator;

    public final TextView authorDescription;

    public final CircleImageView authorImage;

    public final TextView authorName;

    public final TextView storyTitle;

    // The holders read the author image under this name too.
    public final CircleImageView storyAuthorImg;

    /**
     * Takes views already found by inflate; the story image parameter is stored as ivStoryImage.
     */
    public StoryCardBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull CustomLikeButton likeButton, @androidx.annotation.NonNull ImageView shareIcon, @androidx.annotation.NonNull ShapeableImageView storyImage, @androidx.annotation.NonNull RelativeLayout authorInfo, @androidx.annotation.NonNull View separator, @androidx.annotation.NonNull TextView authorDescription, @androidx.annotation.NonNull CircleImageView authorImage, @androidx.annotation.NonNull TextView authorName, @androidx.annotation.NonNull TextView storyTitle) {
        this.root = root;
        this.likeButton = likeButton;
        this.shareIcon = shareIcon;
        this.ivStoryImage = storyImage;
        this.authorInfo = authorInfo;
        this.separator = separator;
        this.authorDescription = authorDescription;
        this.authorImage = authorImage;
        this.authorName = authorName;
        this.storyTitle = storyTitle;
        // storyAuthorImg and authorImage hold the same view, so setting an image through either
        // one changes that single widget.
        this.storyAuthorImg = authorImage;
    }

    @androidx.annotation.NonNull
    public static StoryCardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout parameters and the caller adds the
        // row itself; parent may be null.
        View rootView = inflater.inflate(R.layout.inflate_row_story_card, parent, false);
        // Holds the id being searched, so after a break it names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the exception below; reaching the
        // return means every lookup succeeded.
        missingId: {
            id = R.id.iv_bookmark;
            CustomLikeButton likeButton = (CustomLikeButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_bookmark);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView shareIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.iv_story_image;
            ShapeableImageView storyImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_story_image);
            if (storyImage == null) {
                break missingId;
            }

            id = R.id.ll_author_info;
            RelativeLayout authorInfo = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_author_info);
            if (authorInfo == null) {
                break missingId;
            }

            // rl_story_action, story_catagory and story_share_count must also exist for inflation
            // to succeed, though the binding keeps no field for them.
            id = R.id.rl_story_action;
            RelativeLayout rlStoryAction = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rl_story_action);
            if (rlStoryAction == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.story_author_description;
            TextView authorDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.story_author_description);
            if (authorDescription == null) {
                break missingId;
            }

            id = R.id.story_author_img;
            CircleImageView authorImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.story_author_img);
            if (authorImage == null) {
                break missingId;
            }

            id = R.id.story_author_name;
            TextView authorName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.story_author_name);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.story_catagory;
            TextView storyCatagory = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.story_catagory);
            if (storyCatagory == null) {
                break missingId;
            }

            id = R.id.story_share_count;
            TextView storyShareCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.story_share_count);
            if (storyShareCount == null) {
                break missingId;
            }

            id = R.id.tv_story_title;
            TextView storyTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_story_title);
            if (storyTitle == null) {
                break missingId;
            }

            // Only the ten views the constructor takes are kept.
            return new StoryCardBinding((ConstraintLayout) rootView, likeButton, shareIcon,
                    storyImage, authorInfo, separator, authorDescription, authorImage, authorName,
                    storyTitle);
        }
        // Example: with iv_share absent, id is R.id.iv_share and the message ends with its full
        // resource name in package:id/iv_share form.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking any required view fails here at inflation instead of returning null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
