/*
 * Wraps the root view of an inflated progress layout as a RecyclerView row, keeping no binding or
 * other state.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProgressLayoutBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(ProgressLayoutBinding binding) {
        super(binding.rootLayout);
    }
}
