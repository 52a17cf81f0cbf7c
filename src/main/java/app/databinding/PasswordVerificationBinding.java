package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.PasswordVerificationViewModel;

/**
 * Declares the views of the password verification screen and the slot for its view model, and
 * leaves setViewModel to a subclass. The constructor stores each view it receives in a final
 * field. getViewModel returns mViewModel, which this class never assigns, so it is null until a
 * subclass sets it.
 */
public abstract class PasswordVerificationBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final View divider;

    public final TextView titleText;

    public final AppCompatEditText confirmPasswordEdit;

    public final AppCompatEditText newPasswordEdit;

    public final AppCompatEditText currentPasswordEdit;

    public final TextView hintText;

    public final TextView detailText;

    public final TextView actionText;

    public final TextView resendText;

    public final TextView footerText;

    public PasswordVerificationViewModel mViewModel;

    /**
     * Views are matched by position, and the three password fields come as current, new, confirm,
     * which reverses the field declarations above, so a caller must keep this order.
     */
    public PasswordVerificationBinding(Object _bindingComponent, View _root,
                                       ImageView iconImage, View divider,
                                       TextView titleText, AppCompatEditText currentPasswordEdit,
                                       AppCompatEditText newPasswordEdit, AppCompatEditText confirmPasswordEdit,
                                       TextView hintText, TextView detailText, TextView actionText,
                                       TextView resendText, TextView footerText) {
        // 5 is the number of observable local fields the base class tracks for the subclass.
        super(_bindingComponent, _root, 5);
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.currentPasswordEdit = currentPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.hintText = hintText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.resendText = resendText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(PasswordVerificationViewModel viewModel);

    /** The view model last set, read back by the screen (binding.viewModel). */
    public PasswordVerificationViewModel getViewModel() {
        return mViewModel;
    }
}
