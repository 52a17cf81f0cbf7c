/*
 * Holds the five views of a full featured-story row: image, featured label, HTML title, HTML
 * description and posted-ago text.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

public final class FeaturedStoryViewHolder extends RecyclerView.ViewHolder {
  public final HtmlTextView description;
  public final TextView featuredTitle;
  public final ImageView image;
  public final TextView postedAgo;
  public final HtmlTextView title;

  /**
   * Lookups run once per holder. Recycled holders reuse these references instead of searching the
   * view tree on every bind.
   */
  public FeaturedStoryViewHolder(View view) {
    super(view);
    this.image = (ImageView) view.findViewById(R.id.iv_image_featured);
    this.featuredTitle = (TextView) view.findViewById(R.id.tv_featured_title);
    this.title = (HtmlTextView) view.findViewById(R.id.tv_title);
    this.description = (HtmlTextView) view.findViewById(R.id.tv_desc);
    this.postedAgo = (TextView) view.findViewById(R.id.tv_posted_ago);
  }

}
