/*
 * Exposes the featured image and HTML description of a compact featured-story row.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

public final class FeaturedStoryCompactViewHolder extends RecyclerView.ViewHolder {
  public final HtmlTextView description;

  public final ImageView image;

  /**
   * The ids must map to an ImageView and HtmlTextViews, or the casts throw.
   */
  public FeaturedStoryCompactViewHolder(View view) {
    super(view);
    this.image = (ImageView) view.findViewById(R.id.iv_image_featured);
    HtmlTextView title = (HtmlTextView) view.findViewById(R.id.tv_title);
    this.description = (HtmlTextView) view.findViewById(R.id.tv_desc);
    TextView postedAgo = (TextView) view.findViewById(R.id.tv_posted_ago);
  }
}
