package ui.holder;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.o2_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root is cast to LinearLayout, so the layout root must be a LinearLayout.
 */
public final class LinearHolder extends RecyclerView.ViewHolder {

	public LinearHolder(o2_2 o22) {
		super((LinearLayout) o22.c);
	}
}
