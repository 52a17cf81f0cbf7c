/*
 * Works out the lead thumbnail's size once per holder from the screen width, so every bind reuses
 * the same numbers and query string.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InflateRowVideoHeaderBinding;
import app.util.ui.CommonUtilsKt;

/**
 * The video tab's lead video: its thumbnail is loaded full width at 16:9 (the pixel size is
 * placeholder x errorPlaceholder, and dimension asks the image service for the same size).
 */
public final class VideoHeaderHolder extends RecyclerView.ViewHolder {
    public final InflateRowVideoHeaderBinding binding;
    public final Integer placeholder;
    public final Integer errorPlaceholder;
    public final String dimension;

    public VideoHeaderHolder(InflateRowVideoHeaderBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        int width = CommonUtilsKt.getScreenWidth();
        // 0.5625 is 9/16 and the cast truncates, so a 1080 pixel screen gives 607 (from 607.5) and
        // dimension becomes w=1080&h=607&cc=1&q=100.
        int height = (int) (width * 0.5625f);
        this.placeholder = width;
        this.errorPlaceholder = height;
        this.dimension = "w=" + width + "&h=" + height + "&cc=1&q=100";
    }
}
