/*
 * Uses a row binding's root, cast to ConstraintLayout, as the item view; the binding itself is not
 * kept.
 */
package ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.rows.RowBinding;

public final class ConstraintHolder extends RecyclerView.ViewHolder {
	public ConstraintHolder(RowBinding binding) {
		super((ConstraintLayout) binding.root);
	}
}
