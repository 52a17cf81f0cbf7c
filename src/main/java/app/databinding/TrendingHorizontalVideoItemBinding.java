/*
 * Keeps the already found views of one horizontal trending video card, so list code can fill them
 * without looking them up again. The constructor only stores what it is given and checks nothing,
 * so a null view passed in stays null until it is used. getRoot returns the card's top layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of inflate_row_trending_horizontal_video_list (a card of the horizontal trending video list): category, image, title and duration line.
 */
public final class TrendingHorizontalVideoItemBinding {
    public final ConstraintLayout rootView;
    public final TextView category;
    public final ShapeableImageView ivStoryImage;
    public final AppCompatTextView tvStoryTitle;
    public final TextView tvVideoDuration;

    public TrendingHorizontalVideoItemBinding(ConstraintLayout rootView, TextView category, ShapeableImageView ivStoryImage,
            AppCompatTextView tvStoryTitle, TextView tvVideoDuration) {
        this.rootView = rootView;
        this.category = category;
        this.ivStoryImage = ivStoryImage;
        this.tvStoryTitle = tvStoryTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
