/*
 * Holds the binding of one trending list row; the binding's rootView becomes the holder's item
 * view, so both refer to one view.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrendingVideoListItemBinding;

/**
 * A row of the trending video list.
 */
public final class VideoRecordsHolder extends RecyclerView.ViewHolder {
    public final TrendingVideoListItemBinding binding;

    public VideoRecordsHolder(TrendingVideoListItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
