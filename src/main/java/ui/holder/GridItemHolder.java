/*
 * Keeps a content binding, whose ConstraintLayout root is the item view, along with the row and
 * column it was made for; viewType is the constant 0.
 */
package ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContentBinding;

public final class GridItemHolder extends RecyclerView.ViewHolder {
	public static final int viewType = 0;
	public final ContentBinding binding;
	public final int row;
	public final int column;

	public GridItemHolder(ContentBinding binding2, int row2, int column2) {
		super((ConstraintLayout) binding2.root);
		this.binding = binding2;
		this.row = row2;
		this.column = column2;
	}
}
