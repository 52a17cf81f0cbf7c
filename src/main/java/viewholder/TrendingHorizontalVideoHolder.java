/*
 * Holds the binding of one trending card; the binding's rootView becomes the holder's item view,
 * so both always refer to one view.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrendingHorizontalVideoItemBinding;

/**
 * A card of the horizontal trending video list.
 */
public final class TrendingHorizontalVideoHolder extends RecyclerView.ViewHolder {
    public final TrendingHorizontalVideoItemBinding binding;

    public TrendingHorizontalVideoHolder(TrendingHorizontalVideoItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
