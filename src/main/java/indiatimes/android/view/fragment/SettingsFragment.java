/*
 * Settings screen that inflates its layout into a SettingsBinding, routes row taps through one
 * onClick that dispatches on the view id, and keeps the login row's labels in step with whether
 * user data is stored. onCreateView must run first: onViewCreated, onClick and onResume all read
 * the binding and throw UninitializedPropertyAccessException when it is null. Taps open the app
 * info screen, navigate to the other-apps destination, log in or out, share the app, or open the
 * app's store page; the back arrow and the language row use their own lambdas instead. The login
 * labels are set in onResume, so they refresh each time the screen comes back to the foreground.
 */
package indiatimes.android.view.fragment;

import androidx.viewbinding.ViewBindings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.SettingsBinding;
import app.util.ui.CommonUtilsKt;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.activity.AppInfoActivity;
import indiatimes.android.view.activity.LoginPopupActivity;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import mapper.ContentRecordMapper;

import session.SessionHandler;

import androidx.navigation.fragment.FragmentKt;

import auth.AuthenticationFailHandler;

public final class SettingsFragment extends BaseFragment implements View.OnClickListener {
    public static final int $stable = 0;
    /** The zero that the language dialog's listener reads. */
    public static final int ZERO = 0;
    /**
     * Set in onCreateView and never cleared in this class. Each reader checks it and raises
     * UninitializedPropertyAccessException naming "binding" when it is null.
     */
    public SettingsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.fragment_settings, null, false);
        // As in other view lookups, id names each view just before it is looked up, so the throw
        // at the end reports the first one missing from the layout. The toolbar and several labels
        // are checked for presence but not kept.
        int id = R.id.app_info_view;
        RelativeLayout appInfoView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.app_info_view);
        if (appInfoView != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.locale;
                RelativeLayout locale = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.locale);
                if (locale != null) {
                    id = R.id.login_view;
                    RelativeLayout loginView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.login_view);
                    if (loginView != null) {
                        id = R.id.love_indiatimes_view;
                        RelativeLayout loveAppView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.love_indiatimes_view);
                        if (loveAppView != null) {
                            id = R.id.select_our_apps;
                            RelativeLayout selectOurApps = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.select_our_apps);
                            if (selectOurApps != null) {
                                id = R.id.share_app_view;
                                RelativeLayout shareAppView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.share_app_view);
                                if (shareAppView != null) {
                                    id = R.id.toolbar;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                        id = R.id.toolbar_title;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.toolbar_title) != null) {
                                            id = R.id.tv_app_info;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_app_info) != null) {
                                                id = R.id.tv_locale;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_locale) != null) {
                                                    id = R.id.tv_login;
                                                    TextView tvLogin = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login);
                                                    if (tvLogin != null) {
                                                        id = R.id.tv_login_hint;
                                                        TextView tvLoginHint = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login_hint);
                                                        if (tvLoginHint != null) {
                                                            id = R.id.tv_love_indiatimes;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_love_indiatimes) != null) {
                                                                id = R.id.tv_our_apps_subtitle;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_our_apps_subtitle) != null) {
                                                                    id = R.id.tv_select_our_apps;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_select_our_apps) != null) {
                                                                        id = R.id.tv_share_app;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_share_app) != null) {
                                                                            id = R.id.tv_version;
                                                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                                            if (tvVersion != null) {
                                                                                // The layout root must be a LinearLayout, or the
                                                                                // cast throws. The binding keeps the root plus ten
                                                                                // of the children found above.
                                                                                LinearLayout linearLayout = (LinearLayout) view;
                                                                                this.binding = new SettingsBinding(linearLayout, appInfoView, ivBack,
                                                                                        locale, loginView, loveAppView, selectOurApps, shareAppView,
                                                                                        tvLogin, tvLoginHint, tvVersion);
                                                                                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                                                                                return linearLayout;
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
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View view) {
        // Later holds the package name used in the store link, and stays null when getActivity
        // returns null.
        String str = null;
        // A null view gives a null id, which matches no row. Traced through the branches, it
        // passes the negated login and share tests and stops at the love-app test, doing nothing.
        // The binding is still checked first, so a null binding throws even then.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (valueOf != null && valueOf.intValue() == settingsBinding.appInfoView.getId()) {
            startActivity(new Intent(getActivity(), AppInfoActivity.class));
            return;
        }
        SettingsBinding settingsBinding1 = this.binding;
        if (settingsBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (valueOf != null && valueOf.intValue() == settingsBinding1.selectOurApps.getId()) {
            // Moves through the navigation graph action to the other-apps destination, passing no
            // arguments.
            FragmentKt.findNavController(this).navigate(R.id.action_settingsFragment_to_ourAppsFragment, (Bundle) null);
        } else {
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (valueOf == null || valueOf.intValue() != settingsBinding2.loginView.getId()) {
                SettingsBinding settingsBinding3 = this.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (valueOf == null || valueOf.intValue() != settingsBinding3.shareAppView.getId()) {
                    SettingsBinding settingsBinding4 = this.binding;
                    if (settingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else if (valueOf != null && valueOf.intValue() == settingsBinding4.loveAppView.getId()) {
                        Context activity = getActivity();
                        if (activity != null) {
                            str = activity.getPackageName();
                        }
                        try {
                            // The market scheme opens an installed store app. When no activity
                            // handles it, startActivity throws ActivityNotFoundException, and the
                            // same package id is opened as a web page instead. A failure of that
                            // second startActivity is not caught.
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
                        } catch (ActivityNotFoundException unused) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                        }
                    }
                } else {
                    // Builds a plain-text SEND intent with a subject and the share text, followed
                    // by a fixed store link on a new line. The intent is wrapped in a chooser
                    // titled from share_with, and NEW_TASK is added to the inner intent.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_share_subject));
                    intent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.app_share_text) + "\nhttps://play.google.com/store/apps/details?id=com.example.newsapp");
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_with)));
                }
            } else if (CommonUtilsKt.hasContentUserData(getPrefHelper())) {
                ReentrantLock lock = AuthenticationFailHandler.lock;
                // requireActivity throws IllegalStateException when the fragment has no activity.
                // It runs before the clearing below, so in that case nothing is cleared.
                FragmentActivity requireActivity = requireActivity();
                // Empties the cached record lists and the session handler before
                // AuthenticationFailHandler.logout runs. records is cleared directly, while
                // recentRecords, savedRecords and sessionHandler are each skipped when null.
                ContentRecordMapper.records.clear();
                List recentRecords = ContentRecordMapper.recentRecords;
                if (recentRecords != null) {
                    recentRecords.clear();
                }
                List savedRecords = ContentRecordMapper.savedRecords;
                if (savedRecords != null) {
                    savedRecords.clear();
                }
                SessionHandler sessionHandler = AuthenticationFailHandler.sessionHandler;
                if (sessionHandler != null) {
                    sessionHandler.clear();
                }
                AuthenticationFailHandler.logout(requireActivity);
            } else {
                // Opens the login popup. The labels are updated by onResume when this fragment
                // resumes afterwards.
                startActivity(new Intent(requireActivity(), LoginPopupActivity.class));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reads the stored user state on each resume rather than once, so the labels follow a
        // login or logout made on another screen. With data the row offers log out and disconnect;
        // without it, log in and connect.
        if (CommonUtilsKt.hasContentUserData(getPrefHelper())) {
            SettingsBinding settingsBinding = this.binding;
            if (settingsBinding != null) {
                settingsBinding.tvLogin.setText(getString(R.string.log_out));
                SettingsBinding settingsBinding2 = this.binding;
                if (settingsBinding2 != null) {
                    settingsBinding2.tvLoginHint.setText(getString(R.string.disconnect_my_account));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            SettingsBinding settingsBinding3 = this.binding;
            if (settingsBinding3 != null) {
                settingsBinding3.tvLogin.setText(getString(R.string.log_in));
                SettingsBinding settingsBinding4 = this.binding;
                if (settingsBinding4 != null) {
                    settingsBinding4.tvLoginHint.setText(getString(R.string.connect_my_account_to_this_device));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /** The language choice of the settings: English or Hindi; the listener saves it and restarts home. */
    public final void showLanguageDialog() {
        // The item listener receives the index of the tapped item: 0 for the first label and 1 for
        // the second, in the order of the array. requireContext throws IllegalStateException when
        // the fragment is detached.
        new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{"English", "\u0939\u093f\u0928\u094d\u0926\u0940"}, new app.ui.listeners.SettingsLanguageDialogListener(this))
                .show();
    }

    /**
     * Overrides the fragment callback without the annotation. Wiring runs after
     * super.onViewCreated and needs the binding built in onCreateView.
     */
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SettingsBinding settingsBinding = this.binding;
        if (settingsBinding != null) {
            // The back arrow pops the navigation back stack directly instead of going through
            // onClick.
            settingsBinding.ivBack.setOnClickListener(v -> FragmentKt.findNavController(this).popBackStack());
            SettingsBinding settingsBinding2 = this.binding;
            if (settingsBinding2 != null) {
                // These five rows share this fragment as their listener, so each tap arrives in
                // onClick, which dispatches on the view id.
                settingsBinding2.appInfoView.setOnClickListener(this);
                SettingsBinding settingsBinding3 = this.binding;
                if (settingsBinding3 != null) {
                    settingsBinding3.selectOurApps.setOnClickListener(this);
                    SettingsBinding settingsBinding4 = this.binding;
                    if (settingsBinding4 != null) {
                        settingsBinding4.loginView.setOnClickListener(this);
                        SettingsBinding settingsBinding5 = this.binding;
                        if (settingsBinding5 != null) {
                            settingsBinding5.shareAppView.setOnClickListener(this);
                            SettingsBinding settingsBinding6 = this.binding;
                            if (settingsBinding6 != null) {
                                settingsBinding6.loveAppView.setOnClickListener(this);
                                SettingsBinding settingsBinding7 = this.binding;
                                if (settingsBinding7 != null) {
                                    TextView textView = settingsBinding7.tvVersion;
                                    Context requireContext = requireContext();
                                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                    // The version label joins the app_version string, a space and
                                    // a version text fixed in this code; it is not read from the
                                    // installed package.
                                    textView.setText(CommonUtilsKt.getContextString(requireContext, R.string.app_version) + " 3.2.9");
                                    SettingsBinding settingsBinding8 = this.binding;
                                    if (settingsBinding8 != null) {
                                        // The locale row opens the language dialog through its own
                                        // lambda rather than through onClick.
                                        settingsBinding8.locale.setOnClickListener(v -> showLanguageDialog());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
