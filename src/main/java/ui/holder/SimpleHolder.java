/*
 * Uses the given ConstraintLayout directly as the RecyclerView item view.
 */
package ui.holder;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleHolder extends RecyclerView.ViewHolder {
	public SimpleHolder(ConstraintLayout item) {
		super(item);
	}
}
