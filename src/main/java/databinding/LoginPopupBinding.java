/*
 * Keeps the login sheet's eight views as LoginFragmentView passes them, checking nothing.
 * facebook, google, manualLogin, more and signUp are RelativeLayout rows, and collapsed is the
 * LinearLayout that more reveals.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the login bottom sheet (fragment_login_view): close, Facebook, Google, the
 * collapsed options that "more" shows, manual login and sign-up. LoginFragmentView looks the views
 * up and builds it.
 */
public final class LoginPopupBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closePopup;
    public final RelativeLayout facebook;
    public final RelativeLayout google;
    public final LinearLayout collapsed;
    public final RelativeLayout manualLogin;
    public final RelativeLayout more;
    public final RelativeLayout signUp;

    /**
     * Five arguments share the type RelativeLayout, so passing two in swapped order compiles but
     * binds the wrong rows.
     */
    public LoginPopupBinding(LinearLayout rootView, ImageView closePopup, RelativeLayout facebook,
            RelativeLayout google, LinearLayout collapsed, RelativeLayout manualLogin,
            RelativeLayout more, RelativeLayout signUp) {
        this.rootView = rootView;
        this.closePopup = closePopup;
        this.facebook = facebook;
        this.google = google;
        this.collapsed = collapsed;
        this.manualLogin = manualLogin;
        this.more = more;
        this.signUp = signUp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Satisfies ViewBinding, so code that accepts any binding reaches the sheet's root
        // LinearLayout through this.
        return rootView;
    }
}
