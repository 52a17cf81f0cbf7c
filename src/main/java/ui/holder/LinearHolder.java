/*
 * Uses a loader row binding's root view, cast to LinearLayout, as the item view.
 */
package ui.holder;

import android.widget.LinearLayout;

import app.databinding.ListLoaderRowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearHolder extends RecyclerView.ViewHolder {

	public LinearHolder(ListLoaderRowBinding binding) {
		super((LinearLayout) binding.rootView);
	}
}
