/*
 * Holds the settings screen's views, passed in already found, with no lookups or checks. getRoot
 * returns the LinearLayout root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the settings screen (fragment_settings): back, language, log in or out, our
 * apps, share, rate and app information rows, and the version line. SettingsFragment looks the
 * views up and builds it.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout appInfoView;
    public final ImageView ivBack;
    public final RelativeLayout locale;
    public final RelativeLayout loginView;
    public final RelativeLayout loveAppView;
    public final RelativeLayout selectOurApps;
    public final RelativeLayout shareAppView;
    public final TextView tvLogin;
    public final TextView tvLoginHint;
    public final TextView tvVersion;

    /**
     * Six of the parameters are RelativeLayouts that come one after another. The compiler cannot
     * catch a misordered call, so a listener meant for the share row could end up on the rate row.
     */
    public SettingsBinding(LinearLayout rootView, RelativeLayout appInfoView, ImageView ivBack,
            RelativeLayout locale, RelativeLayout loginView, RelativeLayout loveAppView,
            RelativeLayout selectOurApps, RelativeLayout shareAppView, TextView tvLogin,
            TextView tvLoginHint, TextView tvVersion) {
        this.rootView = rootView;
        this.appInfoView = appInfoView;
        this.ivBack = ivBack;
        this.locale = locale;
        this.loginView = loginView;
        this.loveAppView = loveAppView;
        this.selectOurApps = selectOurApps;
        this.shareAppView = shareAppView;
        // tvLogin and tvLoginHint are separate TextViews within the login row; loginView is the
        // row itself.
        this.tvLogin = tvLogin;
        this.tvLoginHint = tvLoginHint;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows the return type to LinearLayout, so callers get the concrete root without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
