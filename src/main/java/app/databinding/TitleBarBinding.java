/*
 * Declares the title bar binding: a LinearLayout root and its title TextView. It has no observed
 * fields (the 0 passed up) and no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {
	public static final int sDefaultIndex = 0;

	public final TextView titleView;

	public final LinearLayout rootLayout;

	public TitleBarBinding(Object component,
	                          View layout, LinearLayout linearLayout,
	                          TextView titleView) {
		super(component, layout, 0);
		this.rootLayout = linearLayout;
		this.titleView = titleView;
	}
}
