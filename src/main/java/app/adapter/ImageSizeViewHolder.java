/*
 * Holds an image-size row and works out a target image size from the screen when it is built.
 * Width is the full screen width; height is the screen height divided by 2.2 and rounded.
 */
package app.adapter;

import kotlin.math.MathKt;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageSizeBinding;
import app.util.ui.CommonUtilsKt;

public final class ImageSizeViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final ImageSizeBinding binding;
    public final int width;
    public final int height;
    public String imageParams;

    public ImageSizeViewHolder(ImageSizeBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;

        width = CommonUtilsKt.getScreenWidth();
        // For example, a 2200-pixel-tall screen gives a height of 1000.
        height = MathKt.roundToInt(((double) CommonUtilsKt.getScreenHeight()) / 2.2d);
        // With a width of 1080 and a height of 1000, this becomes "w=1080&h=1000&cc=1&&q=100".
        imageParams = "w=" + width + "&h=" + height + "&cc=1&&q=100";
    }
}
