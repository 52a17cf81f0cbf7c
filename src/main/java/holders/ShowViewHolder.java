/*
 * Wraps the binding of one show row, so the adapter reaches the row's views through binding.
 */
package holders;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.InflateRowBrowseSeeAllItemBinding;

/**
 * Holder of one show in ShowsAdapter's list.
 */
public final class ShowViewHolder extends RecyclerView.ViewHolder {
    public final InflateRowBrowseSeeAllItemBinding binding;

    public ShowViewHolder(InflateRowBrowseSeeAllItemBinding binding) {
        // The binding's root view becomes the holder's itemView.
        super(binding.rootView);
        this.binding = binding;
    }
}
