/*
 * Wraps an avatar image binding and precomputes image-size query text for a 36 dp square.
 */
package app.story;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.CommonUtilsKt;

import databinding.AvatarImageBinding;

public final class AvatarImageViewHolder extends RecyclerView.ViewHolder {
  public final AvatarImageBinding binding;
  public final String imageUrl;
  public final int size = CommonUtilsKt.dpToPx(36.0f);

  public AvatarImageViewHolder(AvatarImageBinding binding) {
    super(binding.rootLayout);
    this.binding = binding;
    // Field initializers run after super() returns, so size is already set here. For example, at
    // 3x density size is 108 and imageUrl is "w=108&h=108&cc=1&q=100".
    this.imageUrl = "w=" + (size) + "&h=" + (size) + "&cc=1&q=100";
  }
}
