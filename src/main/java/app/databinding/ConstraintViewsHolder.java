/*
 * Holds direct references to the views of one of two constraint layouts, so callers read them as
 * fields instead of looking them up. Each constructor fills the fields of its own layout and
 * leaves the other layout's fields null. inflate builds only the variant with the top image and
 * the section name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * A holder for the views of a constraint layout.
 */
public final class ConstraintViewsHolder {
    /**
     * Both constructors set rootLayout; each of the other five fields is null unless its matching
     * constructor was used.
     */
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView messageText;
    /** The story top view's image and section name (story_inflate_top_view). */
    public final ImageView ivTopImage;
    public final TextView tvSubsectionName;

    public ConstraintViewsHolder(ConstraintLayout rootLayout, View divider, AppCompatImageView iconView, TextView messageText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.messageText = messageText;
        this.ivTopImage = null;
        this.tvSubsectionName = null;
    }

    /**
     * Holds the views of story_inflate_top_view (a story's top image and section name); the detail
     * adapter also names it InflateStoryTopViewBinding.
     */
    public ConstraintViewsHolder(ConstraintLayout rootLayout, ImageView ivTopImage, TextView tvSubsectionName) {
        this.rootLayout = rootLayout;
        this.divider = null;
        this.iconView = null;
        this.messageText = null;
        this.ivTopImage = ivTopImage;
        this.tvSubsectionName = tvSubsectionName;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ConstraintViewsHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added to parent by hand only when
        // attachToParent is true. findViewById returns null for a missing id, which leaves that
        // field null instead of failing.
        View view = inflater.inflate(R.layout.story_inflate_top_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ConstraintViewsHolder((ConstraintLayout) view,
                (ImageView) view.findViewById(R.id.iv_top_image),
                (TextView) view.findViewById(R.id.tv_subsection_name));
    }
}
