/*
 * Uses an item binding's root as the RecyclerView item view.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding;

public final class ItemHolder extends RecyclerView.ViewHolder {
	public ItemHolder(ItemBinding binding) {
		super(binding.root);
	}
}
