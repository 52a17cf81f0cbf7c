/*
 * Looks up every child view of one gallery row once, in the constructor, so binding code reads the
 * fields instead of searching the view tree on every bind.
 */
package app.story;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * One picture of a story's gallery: the image with its page label ("3" and "/10") and caption,
 * then its heading and description.
 */
public final class GalleryViewHolder extends RecyclerView.ViewHolder {
  public final View container;
  public final ImageView image;
  public final TextView currentPage;
  public final TextView totalPages;
  public final HtmlTextView caption;
  public final HtmlTextView answer;
  public final HtmlTextView description;

  public GalleryViewHolder(View view) {
    super(view);
    // container is kept as a plain View with no cast, so the layout may use any view class for it.
    this.container = view.findViewById(R.id.rl_image_container);
    // Each cast needs the layout's view to be of that class, or the constructor throws
    // ClassCastException.
    this.image = (ImageView) view.findViewById(R.id.iv_image);
    this.currentPage = (TextView) view.findViewById(R.id.tv_current_page);
    this.totalPages = (TextView) view.findViewById(R.id.tv_total_pages);
    this.caption = (HtmlTextView) view.findViewById(R.id.tv_caption);
    this.answer = (HtmlTextView) view.findViewById(R.id.tv_answer);
    this.description = (HtmlTextView) view.findViewById(R.id.tv_description);
  }
}
