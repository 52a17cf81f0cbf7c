/*
 * Builds and fills a profile screen. onCreateView inflates the layout, looks up each required
 * child by id and stores the kept views in a ProfileBinding, failing on the first missing id.
 * onViewCreated then attaches shared listener classes to four rows and calls updateUserViews.
 * updateUserViews reads the stored user data through the preference helper and switches the header
 * between a named state, with name text and initial letter, and a signed-out state, with the
 * default picture and dividers. The binding is the shared state: it is set in onCreateView, read
 * by the other methods and cleared in onDestroyView, so all view work must fall between those two
 * calls.
 */
package indiatimes.android.view.fragment;

import common.CoroutineScopeFactory;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import app.databinding.ProfileBinding;
import app.ui.listeners.CategoryClickListener;
import app.util.ui.CommonUtilsKt;

import com.ixvevel.indiatimes.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.slike.player.ui.views.settings.ViewClickHandler;

import indiatimes.android.model.pojo.network.ContentUserData;

import handlers.IndexedClickListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * getPrefHelper is inherited from the superclass chain, and updateUserViews uses it as the only
 * source of the stored user data.
 */
public final class ProfileFragment extends Hilt_ProfileFragment {
    public static final int $stable = 0;
    /** The zero that the shared click handlers read when they act for the profile. */
    public static final int ZERO = 0;
    /**
     * Null before onCreateView and after onDestroyView. Every use in this class asserts non-null
     * with Intrinsics.checkNotNull, which throws NullPointerException outside that window.
     */
    public ProfileBinding binding;

    /**
     * Rebuilds the header from the stored user data. It must run only while the binding is set,
     * because every access passes through Intrinsics.checkNotNull and the binding is null after onDestroyView. With
     * data present but a blank name, nothing is changed, so the header keeps whatever state the
     * layout or an earlier call left.
     */
    public final void updateUserViews() {
        // A null result means no user is stored and selects the else branch, which resets the
        // header to the default picture.
        ContentUserData contentUserData = CommonUtilsKt.getContentUserData(getPrefHelper());
        if (contentUserData != null) {
            if (CommonUtilsKt.isNotBlank(contentUserData.getName())) {
                ProfileBinding profileBinding = this.binding;
                Intrinsics.checkNotNull(profileBinding);
                // The full name is set first so that the view can measure it; it is replaced below
                // only if it is too wide.
                profileBinding.tvUserName.setText(contentUserData.getName());
                ProfileBinding profileBinding2 = this.binding;
                Intrinsics.checkNotNull(profileBinding2);
                // A MeasureSpec of 0 is UNSPECIFIED on both axes, so getMeasuredWidth reports the
                // width the whole text needs on one line, whatever bounds the layout currently
                // gives the view.
                profileBinding2.tvUserName.measure(0, 0);
                ProfileBinding profileBinding3 = this.binding;
                Intrinsics.checkNotNull(profileBinding3);
                // The name must fit within the screen width less dpToPx(128). For example, if
                // getScreenWidth returns 1080 and dpToPx(128) returns 352, the limit is 728: a
                // name measuring 800 pixels keeps only its first word, while one measuring 600
                // keeps its full text.
                if (profileBinding3.tvUserName.getMeasuredWidth() > CommonUtilsKt.getScreenWidth() - CoroutineScopeFactory.dpToPx(128)) {
                    ProfileBinding profileBinding4 = this.binding;
                    Intrinsics.checkNotNull(profileBinding4);
                    TextView textView = profileBinding4.tvUserName;
                    String name = contentUserData.getName();
                    Intrinsics.checkNotNull(name);
                    // Kotlin split with limit 0 returns every piece between single spaces. Element
                    // 0 is the text before the first space, so "Alpha Beta" becomes "Alpha", and a
                    // name with no space stays whole. The shortened text is not measured again.
                    textView.setText((CharSequence) StringsKt.split(name, new String[]{" "}, false, 0).get(0));
                }
                ProfileBinding profileBinding5 = this.binding;
                Intrinsics.checkNotNull(profileBinding5);
                TextView textView2 = profileBinding5.tvUserImage;
                String name2 = contentUserData.getName();
                String str = null;
                // substring(0, 1) takes the first UTF-16 char as the avatar initial, for example
                // "A" from "Alpha Beta". The blank check above passed on the same getter, so the
                // string has at least one char here.
                if (name2 != null) {
                    String substring = name2.substring(0, 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    str = substring;
                }
                textView2.setText(str);
                ProfileBinding profileBinding6 = this.binding;
                Intrinsics.checkNotNull(profileBinding6);
                // Named state: both dividers go GONE and the name, subtitle and initial become
                // VISIBLE. ivUserImage is not touched in this branch, so it keeps whatever image
                // and visibility it had before.
                profileBinding6.divider.setVisibility(View.GONE);
                ProfileBinding profileBinding7 = this.binding;
                Intrinsics.checkNotNull(profileBinding7);
                profileBinding7.divider1.setVisibility(View.GONE);
                ProfileBinding profileBinding8 = this.binding;
                Intrinsics.checkNotNull(profileBinding8);
                profileBinding8.tvUserName.setVisibility(View.VISIBLE);
                ProfileBinding profileBinding9 = this.binding;
                Intrinsics.checkNotNull(profileBinding9);
                profileBinding9.tvYourProfile.setVisibility(View.VISIBLE);
                ProfileBinding profileBinding10 = this.binding;
                Intrinsics.checkNotNull(profileBinding10);
                profileBinding10.tvUserImage.setVisibility(View.VISIBLE);
            }
        } else {
            ProfileBinding profileBinding11 = this.binding;
            Intrinsics.checkNotNull(profileBinding11);
            // Signed-out state: the default picture stands in for the initial. tvUserImage becomes
            // INVISIBLE rather than GONE, so it still takes its space in the layout, while the
            // name and subtitle become GONE and both dividers are shown.
            profileBinding11.ivUserImage.setImageResource(R.drawable.default_user_pic);
            ProfileBinding profileBinding12 = this.binding;
            Intrinsics.checkNotNull(profileBinding12);
            profileBinding12.ivUserImage.setVisibility(View.VISIBLE);
            ProfileBinding profileBinding13 = this.binding;
            Intrinsics.checkNotNull(profileBinding13);
            profileBinding13.tvUserImage.setVisibility(View.INVISIBLE);
            ProfileBinding profileBinding14 = this.binding;
            Intrinsics.checkNotNull(profileBinding14);
            profileBinding14.tvYourProfile.setVisibility(View.GONE);
            ProfileBinding profileBinding15 = this.binding;
            Intrinsics.checkNotNull(profileBinding15);
            profileBinding15.tvUserName.setVisibility(View.GONE);
            ProfileBinding profileBinding16 = this.binding;
            Intrinsics.checkNotNull(profileBinding16);
            profileBinding16.divider.setVisibility(View.VISIBLE);
            ProfileBinding profileBinding17 = this.binding;
            Intrinsics.checkNotNull(profileBinding17);
            profileBinding17.divider1.setVisibility(View.VISIBLE);
        }
        ProfileBinding profileBinding18 = this.binding;
        Intrinsics.checkNotNull(profileBinding18);
        // Runs on every path, including the blank-name case. The value 0.06 is in ems, the unit
        // setLetterSpacing uses.
        profileBinding18.tvUserName.setLetterSpacing(0.06f);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The inflater argument is checked, but the fragment's own getLayoutInflater is used. The
        // layout is inflated with no parent, so nothing is attached here; the fragment manager
        // attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.fragment_profile, null, false);
        // Before each lookup, id is set to the view about to be found. When any lookup returns
        // null, control falls through to the throw at the end, which names that id, so the lookup
        // order decides which missing view is reported.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(view, R.id.divider1);
            if (divider1 != null) {
                id = R.id.iv_user_image;
                CircleImageView ivUserImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_user_image);
                if (ivUserImage != null) {
                    id = R.id.notification_limit_switch;
                    // Some views, such as this switch, the notification row, the containers and
                    // the row labels, are only checked for presence and are not kept. The layout
                    // must still contain them, or onCreateView throws.
                    if ((Switch) ViewBindings.findChildViewById(view, R.id.notification_limit_switch) != null) {
                        id = R.id.select_bookmarks_view;
                        RelativeLayout selectBookmarksView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_bookmarks_view);
                        if (selectBookmarksView != null) {
                            id = R.id.select_feedback_view;
                            RelativeLayout selectFeedbackView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_feedback_view);
                            if (selectFeedbackView != null) {
                                id = R.id.select_interests_view;
                                RelativeLayout selectInterestsView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_interests_view);
                                if (selectInterestsView != null) {
                                    id = R.id.select_notification_view;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_notification_view) != null) {
                                        id = R.id.select_settings_view;
                                        RelativeLayout selectSettingsView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_settings_view);
                                        if (selectSettingsView != null) {
                                            id = R.id.separator;
                                            View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                            if (separator != null) {
                                                id = R.id.separator_container;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.separator_container) != null) {
                                                    id = R.id.tv_select_bookmarks;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_bookmarks) != null) {
                                                        id = R.id.tv_select_bookmarks_subtitle;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_bookmarks_subtitle) != null) {
                                                            id = R.id.tv_select_feedback;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_feedback) != null) {
                                                                id = R.id.tv_select_feedback_subtitle;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_feedback_subtitle) != null) {
                                                                    id = R.id.tv_select_interests;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_interests) != null) {
                                                                        id = R.id.tv_select_interests_subtitle;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_interests_subtitle) != null) {
                                                                            id = R.id.tv_select_notification;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_notification) != null) {
                                                                                id = R.id.tv_select_notification_subtitle;
                                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_notification_subtitle) != null) {
                                                                                    id = R.id.tv_select_settings;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_settings) != null) {
                                                                                        id = R.id.tv_select_settings_subtitle;
                                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_settings_subtitle) != null) {
                                                                                            id = R.id.tv_user_image;
                                                                                            TextView tvUserImage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_image);
                                                                                            if (tvUserImage != null) {
                                                                                                id = R.id.tv_user_name;
                                                                                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_user_name);
                                                                                                if (tvUserName != null) {
                                                                                                    id = R.id.tv_user_name_container;
                                                                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.tv_user_name_container) != null) {
                                                                                                        id = R.id.tv_your_profile;
                                                                                                        TextView tvYourProfile = (TextView) ViewBindings.findChildViewById(view, R.id.tv_your_profile);
                                                                                                        if (tvYourProfile != null) {
                                                                                                            // The cast requires the layout root to be a
                                                                                                            // ScrollView; any other root throws
                                                                                                            // ClassCastException before the binding is built.
                                                                                                            ScrollView scrollView = (ScrollView) view;
                                                                                                            // The binding holds the root and eleven of the
                                                                                                            // children found above.
                                                                                                            this.binding = new ProfileBinding(scrollView, divider, divider1,
                                                                                                                    ivUserImage, selectBookmarksView, selectFeedbackView,
                                                                                                                    selectInterestsView, selectSettingsView, separator,
                                                                                                                    tvUserImage, tvUserName, tvYourProfile);
                                                                                                            Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                                                                                                            return scrollView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its
        // package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views while the fragment object lives on. Any
        // later updateUserViews call then fails its checkNotNull and throws.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ProfileBinding profileBinding = this.binding;
        Intrinsics.checkNotNull(profileBinding);
        // Each listener receives this fragment and an int case value that the listener class
        // reads. The notification row gets no listener here.
        profileBinding.selectInterestsView.setOnClickListener(new CategoryClickListener(this, 1));
        ProfileBinding profileBinding2 = this.binding;
        Intrinsics.checkNotNull(profileBinding2);
        profileBinding2.selectBookmarksView.setOnClickListener(new IndexedClickListener(this, 4));
        ProfileBinding profileBinding3 = this.binding;
        Intrinsics.checkNotNull(profileBinding3);
        profileBinding3.selectSettingsView.setOnClickListener(new ViewClickHandler(this, 3));
        ProfileBinding profileBinding4 = this.binding;
        Intrinsics.checkNotNull(profileBinding4);
        profileBinding4.selectFeedbackView.setOnClickListener(new FeedbackClickListener(this, 3));
        // Called last, once the binding exists and the listeners are attached, so the header
        // matches the stored user each time the view is recreated.
        updateUserViews();
    }
}
