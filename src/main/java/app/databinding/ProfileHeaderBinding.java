/*
 * Declares the profile header binding: a ConstraintLayout root with an avatar image and a name
 * TextView, all fixed at construction. The 0 passed to the base binding means it has no observed
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
	public static final int sDefaultIndex = 0;

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView avatarView;
	public final TextView nameView;

	public ProfileHeaderBinding(Object component, View layout, ConstraintLayout rootLayout, AppCompatImageView avatarView, TextView nameView) {
		super(component, layout, 0);
		this.rootLayout = rootLayout;
		this.avatarView = avatarView;
		this.nameView = nameView;
	}
}
