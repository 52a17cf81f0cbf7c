package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

/**
 * Holds the views of story_inflate_top_view (a story's top image and section name); the detail
 * adapter also names it InflateStoryTopViewBinding.
 */
public final class ConstraintViewsHolder {
    public final ConstraintLayout rootLayout;
    public final ImageView ivTopImage;
    public final TextView tvSubsectionName;

    public ConstraintViewsHolder(ConstraintLayout rootLayout, ImageView ivTopImage, TextView tvSubsectionName) {
        this.rootLayout = rootLayout;
        this.ivTopImage = ivTopImage;
        this.tvSubsectionName = tvSubsectionName;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ConstraintViewsHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.story_inflate_top_view, parent, attachToParent);
        return new ConstraintViewsHolder((ConstraintLayout) view,
                (ImageView) view.findViewById(R.id.iv_top_image),
                (TextView) view.findViewById(R.id.tv_subsection_name));
    }
}
