/*
 * Declares the view fields of the email-login form and a view model slot that a subclass fills and
 * binds. The constructor only stores views that were already found. setViewModel is left to the
 * subclass, and getViewModel returns whatever mViewModel last held, which is null until one is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import indiatimes.android.viewModel.login.LoginWithEmailViewModel;

public abstract class LoginWithEmailBinding extends ViewDataBinding {

    public final FrameLayout progressContainer;

    public final ImageView imageView;

    public final View divider;

    public final TextView signupText;

    public final AppCompatEditText emailEditText;

    public final AppCompatEditText passwordEditText;

    public final TextView loginButton;

    public final TextView errorText;

    public final TextView tvSignup;

    /**
     * Written by the subclass's setViewModel and read by its bindings and click handling; null
     * until a view model is set.
     */
    public LoginWithEmailViewModel mViewModel;

    /** The terms and conditions line under the form (tv_terms_and_conditions); set by the subclass. */
    public TextView termsText;

    public LoginWithEmailBinding(Object _bindingComponent, View _root, FrameLayout progressContainer, ImageView imageView, View divider, TextView signupText, AppCompatEditText emailEditText, AppCompatEditText passwordEditText, TextView loginButton, TextView errorText, TextView tvSignup) {
        // The 3 is the count of observable local fields the subclass tracks: the email, error and
        // password LiveData, registered at slots 0 to 2.
        super(_bindingComponent, _root, 3);
        this.progressContainer = progressContainer;
        this.imageView = imageView;
        this.divider = divider;
        this.signupText = signupText;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.loginButton = loginButton;
        this.errorText = errorText;
        this.tvSignup = tvSignup;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable LoginWithEmailViewModel viewModel) ;

    /** The view model last set, read back by the screen (binding.viewModel). */
    public LoginWithEmailViewModel getViewModel() {
        return mViewModel;
    }
}
