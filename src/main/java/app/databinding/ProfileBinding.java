/*
 * Holds the profile screen's views, passed in already found, so there is no lookup or validation
 * here. getRoot returns the ScrollView at the top of the layout, which is what a screen would hand
 * back as its content view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of the profile screen (fragment_profile): the user header and the rows for
 * interests, bookmarks, settings and feedback. ProfileFragment looks the views up and builds it.
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * getRoot returns this as a ScrollView, narrowing the ViewBinding return type, so callers need
     * no cast.
     */
    public final ScrollView rootView;
    public final View divider;
    public final View divider1;
    /**
     * Typed as CircleImageView, so callers can use that view's own methods without casting.
     */
    public final CircleImageView ivUserImage;
    public final RelativeLayout selectBookmarksView;
    public final RelativeLayout selectFeedbackView;
    public final RelativeLayout selectInterestsView;
    public final RelativeLayout selectSettingsView;
    public final View separator;
    public final TextView tvUserImage;
    public final TextView tvUserName;
    public final TextView tvYourProfile;

    /**
     * All twelve views are positional, and several share a type: three plain Views, four
     * RelativeLayouts, three TextViews. A swapped pair still compiles, so a click handler on
     * selectBookmarksView, for example, could end up on the feedback row.
     */
    public ProfileBinding(ScrollView rootView, View divider, View divider1, CircleImageView ivUserImage,
            RelativeLayout selectBookmarksView, RelativeLayout selectFeedbackView,
            RelativeLayout selectInterestsView, RelativeLayout selectSettingsView, View separator,
            TextView tvUserImage, TextView tvUserName, TextView tvYourProfile) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider1 = divider1;
        this.ivUserImage = ivUserImage;
        this.selectBookmarksView = selectBookmarksView;
        this.selectFeedbackView = selectFeedbackView;
        this.selectInterestsView = selectInterestsView;
        this.selectSettingsView = selectSettingsView;
        this.separator = separator;
        this.tvUserImage = tvUserImage;
        this.tvUserName = tvUserName;
        this.tvYourProfile = tvYourProfile;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
