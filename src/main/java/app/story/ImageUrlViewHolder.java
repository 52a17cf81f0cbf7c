/*
 * Wraps a binding and precomputes image query text sized to the full screen width and a height of
 * toPx(240).
 */
package app.story;

import androidx.recyclerview.widget.RecyclerView;

import common.CoroutineScopeFactory;

import app.util.ui.CommonUtilsKt;

import app.databinding.ConstraintViewsHolder;

public final class ImageUrlViewHolder extends RecyclerView.ViewHolder {
  public final ConstraintViewsHolder binding;
  public final String imageUrl;
  public final int width = CommonUtilsKt.getScreenWidth();
  public final int height = CoroutineScopeFactory.toPx(240);

  public ImageUrlViewHolder(ConstraintViewsHolder binding) {
    super(binding.rootLayout);
    this.binding = binding;
    // If getScreenWidth() gives 1080 and toPx(240) gives 720, imageUrl is
    // "w=1080&h=720&cc=1&q=100".
    this.imageUrl = "w=" + (width) + "&h=" + (height) + "&cc=1&q=100";
  }
}
