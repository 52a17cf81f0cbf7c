/*
 * Builds the settings screen: onCreate wires the toolbar, the lock-screen toggle and the logout
 * link, then initUI routes every settings row to the single onClick switch. From there a row opens
 * a dialog, a web page, another activity or a bookmark list fragment shown inside this activity.
 * User choices are stored in SharedPreference keys ("LockScreenEnabled",
 * "SETTINGS_DEFAULT_TEXTSIZE", "SharePromptdontshowagain"), and login data is kept in
 * LoginSharedPreferences, which userLogout clears after both of its chained callbacks succeed.
 * mContext must be assigned in onCreate before the listeners, dialogs and setFontStyle use it.
 */
package com.ixvevel.indiatimes.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.RatingEvent;
import com.library.basemodels.BusinessObject;
import com.library.managers.FeedManager;
import com.library.managers.ReadManager;
import com.login.nativesso.a.v;
import com.login.nativesso.a.x;
import com.login.nativesso.f.c;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.fragments.CommonListFragment;
import com.ixvevel.indiatimes.lockscreenwidget.LockScreenJobScheduler;
import com.ixvevel.indiatimes.managers.BookmarkManager;
import com.ixvevel.indiatimes.models.NewsItems;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

import i.a.b.b.d;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that initUI can register this activity as the listener for
 * every row, with onClick telling them apart by view id.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    ImageView back;
    private TextView title;

    private Context mContext;
    /**
     * Shared by startInfoPage and the push-notification case, so it holds whichever intent was
     * launched most recently from those paths.
     */
    private Intent intent = null;
    private Switch lockScreenSwitch;

    private TextView logout;
    private LinearLayout ll_parent;
    private LoginSharedPreferences mLoginSharedPreferences;
    /**
     * Both the back arrow and the title close the screen. It uses this rather than mContext
     * because onCreate calls it before mContext is assigned.
     */
    private void setActionBar() {
        back = (ImageView) findViewById(R.id.back_button);
        title = (TextView) findViewById(R.id.title);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Utils.setFonts(this, title, Utils.FontFamily.OSWALDBOLD);
        title.setText("SETTINGS");

    }
    /**
     * Depends on mContext and ll_parent, so onCreate calls it only after both are set.
     */
    private void setFontStyle(){
        Utils.setFonts(mContext, ll_parent, Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, findViewById(R.id.tv_settings_textsize_description), Utils.FontFamily.OPENSANSREGULAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setActionBar();
        // Assigned after setActionBar, which is why setActionBar does not touch mContext.
        mContext = this;
        mLoginSharedPreferences = new LoginSharedPreferences(this);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);

        lockScreenSwitch = (Switch) findViewById(R.id.lockscreen_switch);
        // When the feature flag is off, the switch and its label are hidden and no listener is
        // attached, so the stored preference is neither read nor changed.
        if (MasterFeedConstants.isLockScreenEnabled){
            lockScreenSwitch.setSelected(SharedPreference.getBooleanPrefrences(mContext,"LockScreenEnabled",false));
            // The saved state is applied before the listener is attached, so restoring it does not
            // fire onCheckedChanged and does not start the service again.
            lockScreenSwitch.setChecked(SharedPreference.getBooleanPrefrences(mContext,"LockScreenEnabled",false));
            lockScreenSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning the switch on starts the service, enables the news and then saves
                    // true. Turning it off only disables the news and saves false; no stop call is
                    // made here.
                    if (isChecked) {
                        LockScreenJobScheduler.startLockScreenService(mContext);
                        LockScreenJobScheduler.enableLockScreenNews(mContext);
                        SharedPreference.writeToPrefrences(mContext,"LockScreenEnabled",true);
                        ConstantFunction.updateAnalyticsEvent("lockScreenWidget","enabled","settings");
                    } else {
                        LockScreenJobScheduler.disableLockScreenNews(mContext);
                        SharedPreference.writeToPrefrences(mContext,"LockScreenEnabled",false);
                        ConstantFunction.updateAnalyticsEvent("lockScreenWidget","disable","settings");
                    }
                }
            });
        }else {
            lockScreenSwitch.setVisibility(View.GONE);
            findViewById(R.id.lockscreen_text).setVisibility(View.GONE);
        }

        Bundle b = getIntent().getExtras();
        // getBoolean returns false when the "loginActivity" key is absent, and false is the value
        // that makes the logout link visible.
        Boolean status = b.getBoolean("loginActivity");

        logout = (TextView) findViewById(R.id.log_out);
        // When status is true the link keeps whatever visibility the layout gives it.
        if (!status){
            logout.setVisibility(View.VISIBLE);
        }
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userLogout();
            }
        });
        // This is the container that changeFragment fills with the bookmark list, so it gets the
        // bold font here.
        final FrameLayout frameLayout = (FrameLayout) findViewById(R.id.bookmark_container);
        Utils.setFonts(mContext, frameLayout, Utils.FontFamily.OSWALDBOLD);
        initUI();
        setFontStyle();
        ConstantFunction.updateGAScreenView("Settings");
        Answers.getInstance().logCustom(new CustomEvent("Settings"));

    }

    private void initUI() {
        final TextView txt_version = (TextView) findViewById(R.id.tv_settings_app_version);
        // The version text is a fixed literal and is not read from the installed package.
        String version = "version 3.2.4";
        txt_version.setText(version);
        // Despite its id, the app-info row opens the clear-offline-data confirmation (see
        // onClick).
        findViewById(R.id.tv_settings_appinfo).setOnClickListener(this);
        findViewById(R.id.ll_settings_txtsize).setOnClickListener(this);
        findViewById(R.id.tv_setting_bookmark).setOnClickListener(this);
        findViewById(R.id.tv_setting_rateapp).setOnClickListener(this);
        findViewById(R.id.tv_settings_aboutus).setOnClickListener(this);
        findViewById(R.id.tv_setting_shareapp).setOnClickListener(this);
        findViewById(R.id.tv_settings_terms).setOnClickListener(this);
        findViewById(R.id.tv_settings_privacypolicy).setOnClickListener(this);
        findViewById(R.id.tv_settings_push_notification).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // An empty string means no analytics event. The app-info and text-size rows leave it
        // empty, so only their dialogs run.
        String nextGaSection = "";
        switch (v.getId()) {
            case R.id.tv_settings_appinfo:
                showAlertForOffline();
                break;
            case R.id.ll_settings_txtsize:
                createFontDialog();
                break;
            case R.id.tv_setting_bookmark:
                launchBookmark();
                nextGaSection = "Bookmark page";
                break;
            case R.id.tv_setting_rateapp:
                ratethisApp();
                nextGaSection = "Rate App v3.2.4";
                break;
            case R.id.tv_settings_aboutus:
                ConstantFunction.updateAnalyticsEvent("About Us in Settings menu", "click", "About Us page is accessed");
                startInfoPage(MasterFeedConstants.URL_ABOUT_US, CustomWebViewActivity.class, getResources().getString(R.string.settings_aboutus));
                nextGaSection = "About Us";
                break;
            case R.id.tv_setting_shareapp:
                SendMailShareApp();
                nextGaSection = "Share App v3.2.4";
                break;
            case R.id.tv_settings_clearoffline:
                // Warns with a long toast first and then opens the system app-details page, where
                // the user can clear data manually.
                Toast.makeText(mContext, "Deleting App data would delete your bookmarks & log you out of Times of India app. Use this option only when you are facing issues using the app otherwise", Toast.LENGTH_LONG).show();
                openAppInfoPage();
                nextGaSection = "Clear Cache";
                break;
            case R.id.tv_settings_terms:
                startInfoPage(MasterFeedConstants.URL_TERMS_OF_USE, CustomWebViewActivity.class, getResources().getString(R.string.settings_termsofuse));
                nextGaSection = "Terms of use";
                break;
            case R.id.tv_settings_privacypolicy:
                startInfoPage(MasterFeedConstants.URL_PRIVACY_POLICY, CustomWebViewActivity.class, getResources().getString(R.string.settings_privacypolicy));
                nextGaSection = "Privacy Policy";
                break;
            case R.id.tv_settings_push_notification:
                intent = new Intent(this, PushNotificationActivity.class);
                startActivity(intent);
                nextGaSection = "Push Notification Mode";
                break;
            default:
                break;
        }
        if (!nextGaSection.equals("")) {
                ConstantFunction.updateAnalyticsEvent("settings_section", "click", nextGaSection);
        }
    }

    /**
     * Empties the feed cache and the read-items store, then calls initDBHelper again with the
     * application context so FeedManager can be used afterwards.
     */
    private void ClearOfflinedata() {
        ConstantFunction.updateAnalyticsEvent("settings_section", "click", "Clear App Cache");
        FeedManager.getInstance().clearFeedManager();
        ReadManager.getInstance(this).clearReadItems();
        FeedManager.getInstance().initDBHelper(getApplicationContext());
        Toast.makeText(mContext, "App cache deleted successfully.", Toast.LENGTH_SHORT).show();

    }

    private void showAlertForOffline() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means the dialog closes only through Yes or No. Yes dismisses the
        // dialog before clearing, and No simply cancels it.
        builder.setMessage(getResources().getString(R.string.alert_msg_clearoffline)).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.text_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                ClearOfflinedata();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.text_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void launchBookmark() {
        // Only NEWS bookmarks are requested, and only NewsItem instances are kept. For example, if
        // 3 objects come back and 2 are NewsItem, the fragment gets a list of 2.
        ArrayList<BusinessObject> bookmarkList = BookmarkManager.getInstance(SettingsActivity.this).getBookmarksList(SettingsActivity.this, BookmarkManager.BusinessObjectType.NEWS);
        ArrayList<NewsItems.NewsItem> newsItems = new ArrayList<>();
        for (BusinessObject object : bookmarkList) {
            if (object instanceof NewsItems.NewsItem) {
                newsItems.add((NewsItems.NewsItem) object);
            }
        }
        NewsItems mBusinessObj = new NewsItems();
        mBusinessObj.setArrlistItem(newsItems);
        mBusinessObj.setName(getResources().getString(R.string.settings_bookmark));

        if (newsItems.size() >= 0) {

            // The wrapped list travels as a Serializable argument under "mBusinessObj", and the
            // heading travels under "sectionName".
            Fragment frag = new CommonListFragment();
            Bundle bundle = new Bundle();

            bundle.putSerializable("mBusinessObj", mBusinessObj);
            bundle.putString("sectionName", "YOUR SAVED STORIES");
            frag.setArguments(bundle);

            // The fragment is added to the back stack, so pressing back removes the list before it
            // closes the settings screen.
            changeFragment(frag , "common_list_frag" , false);
        }
    }


    private void ratethisApp() {
        String EventName = "App Shared";
        ConstantFunction.updateAnalyticsEvent("share_this_app", "Android", "3.2.4");
        Answers.getInstance().logRating(new RatingEvent().putContentName(EventName));
        try {
            // The market: URI is resolved by an installed store app. If none can handle it,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixvevel.indiatimes"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, "Playstore application not installed ", Toast.LENGTH_SHORT).show();
        }
    }

    private void SendMailShareApp() {
        ConstantFunction.updateAnalyticsEvent("share_this_app", "Android", "3.2.4");
        // Saves the "SharePromptdontshowagain" flag as true whenever the user shares from this
        // screen.
        SharedPreference.writeToPrefrences(mContext, "SharePromptdontshowagain", true);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.text_mail_extra) + "\n" + MasterFeedConstants.PLAY_STORE_URL);
        // createChooser forces the app picker to appear even if the user has set a default handler
        // for text/plain.
        startActivity(Intent.createChooser(sharingIntent, MasterFeedConstants.SHARE_CHOOSER_TITLE));

    }


    /**
     * Launches the given activity class with the page address under "WebUrl" and the header text
     * under "title"; it is used for About Us, Terms and Privacy Policy.
     */
    private void startInfoPage(String url, Class activity, String title) {
        intent = new Intent(this, activity);
        intent.putExtra("WebUrl", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void createFontDialog() {
        final Dialog fontDialog = new Dialog(mContext);
        fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fontDialog.setContentView(R.layout.font_dialog);
        // Stored sizes are 4 (small), 7 (normal) and 10 (large). The default of 1 matches neither
        // 4 nor 10, so a user who has never chosen a size sees the middle option checked.
        int txtSizePref = SharedPreference.getIntPrefrences(mContext, "SETTINGS_DEFAULT_TEXTSIZE", 1);
        LinearLayout radio1ll = (LinearLayout) fontDialog.findViewById(R.id.radio1_ll);
        LinearLayout radio2ll = (LinearLayout) fontDialog.findViewById(R.id.radio2_ll);
        LinearLayout radio3ll = (LinearLayout) fontDialog.findViewById(R.id.radio3_ll);
        RadioButton radioOne = (RadioButton) fontDialog.findViewById(R.id.radioone);
        RadioButton radioTwo = (RadioButton) fontDialog.findViewById(R.id.radioTwo);
        RadioButton radioThree = (RadioButton) fontDialog.findViewById(R.id.radioThree);
        if (txtSizePref == 4) {
            radioOne.setChecked(true);
        } else if (txtSizePref == 10) {
            radioThree.setChecked(true);
        } else {
            radioTwo.setChecked(true);
        }
        // Each row click writes its size value, closes the dialog and sends a DMP event. This
        // screen is not redrawn, so the new size applies wherever the preference is read next.
        radio1ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreference.writeToPrefrences(SettingsActivity.this, "SETTINGS_DEFAULT_TEXTSIZE", 4);
                fontDialog.dismiss();
                ConstantFunction.addDMPEvents("ua", "txtsz:small");
            }
        });
        radio2ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreference.writeToPrefrences(SettingsActivity.this, "SETTINGS_DEFAULT_TEXTSIZE", 7);

                fontDialog.dismiss();
                ConstantFunction.addDMPEvents("ua", "txtsz:normal");
            }
        });
        radio3ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreference.writeToPrefrences(SettingsActivity.this, "SETTINGS_DEFAULT_TEXTSIZE", 10);

                fontDialog.dismiss();
                ConstantFunction.addDMPEvents("ua", "txtsz:large");
            }
        });
        fontDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void openAppInfoPage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:com.toi.reader.activities"));
        // FLAG_ACTIVITY_NEW_TASK opens the system settings page in its own task, separate from
        // this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * A null fragment is ignored. Otherwise the content of bookmark_container is replaced and the
     * transaction is pushed on the back stack under the tag.
     */
    public void changeFragment(Fragment targetFragment, String tag, boolean shouldClearTop) {
        if (targetFragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bookmark_container, targetFragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }
    private void userLogout() {
        {
            // The call takes the application context, a provider string, a site id, a channel name
            // and a callback. Only when its onSuccess fires is the second call m made.
            i.a.b.a
                    .p()
                    .l(
                            getApplicationContext(),
                            "androidcontentprovidersso.tg.INDITIMES_SSO_AUTH",
                            "YOUR_SSO_SITE_ID",
                            "indiatimes",
                            new v() {
                                @Override
                                public void onSuccess() {
                                    // The stored login is cleared only when this second call also
                                    // succeeds. Both onSdkFailure and onFailure have empty bodies
                                    // at each level, so any failure leaves the preferences and the
                                    // screen as they were.
                                    i.a.b.a.p().m(mContext, false, new x() {
                                        @Override
                                        public void onSuccess() {
                                            // The current id is copied to "previous_login_ssoid"
                                            // before "login_ssoid" is blanked; reversing these
                                            // steps would save an empty string.
                                            String user_ssoid = mLoginSharedPreferences.getStringPrefrences("login_ssoid");
                                            mLoginSharedPreferences.writeToPrefrences("previous_login_ssoid", user_ssoid);
                                            mLoginSharedPreferences.writeToPreferences("login_user_name", "");
                                            mLoginSharedPreferences.writeToPreferences("login_ssoid", "");
                                            mLoginSharedPreferences.writeToPreferences("logged_in_user_url", "");
                                            Intent intent = new Intent(mContext, FragmentsContainerActivity.class);
                                            // NEW_TASK together with CLEAR_TASK removes the
                                            // existing task, including this screen, so back cannot
                                            // return to the logged-in settings.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            Toast.makeText(mContext, "Successfully Logout", Toast.LENGTH_LONG).show();
                                        }

                                        @Override
                                        public void onSdkFailure(d signOutError) {

                                        }

                                        @Override
                                        public void onFailure(c userError) {

                                        }
                                    });
                                }

                                @Override
                                public void onSdkFailure(d signOutError) {

                                }

                                @Override
                                public void onFailure(c userError) {

                                }
                            });

            // Sent as soon as l returns, no matter which of its callbacks later reports the
            // outcome.
            ConstantFunction.updateAnalyticsEvent("Logout", "app_logout", "");
        }
    }
}
