/*
 * Pairs a constraint-layout root with a flexbox layout, both fixed at construction, so callers can
 * reach either view directly.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexLayoutHolder {

	public final ConstraintLayout rootLayout;
	public final FlexboxLayout flexboxLayout;

	public FlexLayoutHolder(ConstraintLayout constraintLayout, FlexboxLayout flexboxLayout) {
		this.rootLayout=constraintLayout;
		this.flexboxLayout=flexboxLayout;
	}
}
