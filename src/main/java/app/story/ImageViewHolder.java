/*
 * Holder whose whole item view is a single ImageView.
 */
package app.story;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public final ImageView image;

  public ImageViewHolder(ImageView view) {
    super(view);
    this.image = view;
  }
}
