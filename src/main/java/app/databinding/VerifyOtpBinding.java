/*
 * Declares the views of the OTP verification screen and a VerifyOtpViewModel slot for a subclass
 * to set and bind. The superclass is told of 1 observable local field. getViewModel returns
 * whatever ViewModel last held, and setViewModel is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.VerifyOtpViewModel;

public abstract class VerifyOtpBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final View separator;

    public final TextView timerText;

    public final TextView resendText;

    public final TextView messageText;

    public final AppCompatEditText otpEditText;

    /**
     * Null until a subclass stores a view model here; read back by getViewModel.
     */
    public VerifyOtpViewModel ViewModel;

    public VerifyOtpBinding(Object _bindingComponent, View _root, ImageView imageView, View separator, TextView timerText, TextView resendText, TextView messageText, AppCompatEditText otpEditText) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.separator = separator;
        this.timerText = timerText;
        this.resendText = resendText;
        this.messageText = messageText;
        this.otpEditText = otpEditText;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable VerifyOtpViewModel viewModel) ;

    /** The view model last set, read back by the screen (binding.viewModel). */
    public VerifyOtpViewModel getViewModel() {
        return ViewModel;
    }
}
