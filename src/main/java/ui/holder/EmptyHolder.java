/*
 * A holder with no item view; its constructor passes null to the superclass.
 */
package ui.holder;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyHolder extends RecyclerView.ViewHolder {
	protected EmptyHolder() {
		super(null);
	}
}
