/*
 * Keeps a layout binding whose root, cast to ConstraintLayout, becomes the item view, so callers
 * can reach its child views later.
 */
package ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bindings.LayoutSpec;

public final class LayoutHolder extends RecyclerView.ViewHolder {
	public static final int viewType = 0;
	public final LayoutSpec binding;

	public LayoutHolder(LayoutSpec binding2) {
		super((ConstraintLayout) binding2.root);
		this.binding = binding2;
	}
}
