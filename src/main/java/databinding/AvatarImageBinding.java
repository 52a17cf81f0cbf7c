/*
 * Inflates the story header layout and keeps direct references to its seven views, so the adapter
 * fills headline, publish time, two author images, author name and share count without repeated
 * lookups. getRoot returns the ConstraintLayout that inflate casts the inflated view to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * Holds the views of story_inflate_header_view (a story's headline, time, authors and share
 * count); the detail adapter also names it StoryInflateHeaderViewBinding.
 */
public final class AvatarImageBinding {
    public final ConstraintLayout rootLayout;
    public final HtmlTextView tvHeadline;
    public final TextView tvPublishTime;
    public final ImageView ivAuthorImage;
    public final ImageView ivAuthorImage1;
    public final TextView tvAuthorName;
    public final TextView tvShareCount;

    public AvatarImageBinding(ConstraintLayout rootLayout, HtmlTextView tvHeadline, TextView tvPublishTime, ImageView ivAuthorImage,
                              ImageView ivAuthorImage1, TextView tvAuthorName, TextView tvShareCount) {
        this.rootLayout = rootLayout;
        this.tvHeadline = tvHeadline;
        this.tvPublishTime = tvPublishTime;
        this.ivAuthorImage = ivAuthorImage;
        this.ivAuthorImage1 = ivAuthorImage1;
        this.tvAuthorName = tvAuthorName;
        this.tvShareCount = tvShareCount;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static AvatarImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies LayoutParams for the root's layout_
        // attributes and the root stays detached.
        View view = inflater.inflate(R.layout.story_inflate_header_view, parent, attachToParent);
        // Each lookup searches the inflated view's tree. An id missing from the layout leaves its
        // field null, and a view of another class fails its cast with ClassCastException.
        return new AvatarImageBinding((ConstraintLayout) view,
                (HtmlTextView) view.findViewById(R.id.tv_headline),
                (TextView) view.findViewById(R.id.tv_publish_time),
                (ImageView) view.findViewById(R.id.iv_author_image),
                (ImageView) view.findViewById(R.id.iv_author_image1),
                (TextView) view.findViewById(R.id.tv_author_name),
                (TextView) view.findViewById(R.id.tv_share_count));
    }
}
