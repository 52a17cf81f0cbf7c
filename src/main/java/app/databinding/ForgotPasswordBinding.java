/*
 * Declares the view fields and the view-model slot for the forgot-password screen's binding. A
 * subclass fills the four views through the constructor and must implement setViewModel.
 * getViewModel later returns that value from mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

	public ForgotPasswordViewModel mViewModel;

	public final TextView actionButton;
	public final AppCompatEditText emailField;
	public final View divider;
	public final ImageView backButton;

	public ForgotPasswordBinding(Object component, View layout,
									View divider, ImageView backButton,
									TextView actionButton, AppCompatEditText emailField) {
		// The 1 tells the base binding that it tracks one observable field. The implementation
		// watches the model's message under local id 0.
		super(component, layout, 1);
		this.actionButton = actionButton;
		this.backButton = backButton;
		this.divider = divider;
		this.emailField = emailField;
	}

	public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    /** The view model last set, read back by the screen (binding.viewModel). */
    public ForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
