/*
 * Decides when to show the app's engagement prompts and builds each one as a custom Android
 * Dialog. The entry points app_launched, app_UpdatePrompt, app_SharePrompt and the static
 * askLockScreenPermission each read a last-shown timestamp from SharedPreference. Each compares
 * the elapsed milliseconds with a threshold from MasterFeedManager.getAppHooksLogic and shows a
 * dialog when it is due. The dialogs chain into one another: a like opens the rate dialog and a
 * dislike opens the feedback dialog. Most dismiss buttons rewrite the timestamp their entry point
 * checks, which restarts the wait. Every dialog method casts its Context to Activity before
 * showing, so callers must pass an Activity.
 */
package com.ixvevel.indiatimes.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.crashlytics.android.answers.RatingEvent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareButton;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.lockscreenwidget.LockScreenJobScheduler;
import com.ixvevel.indiatimes.managers.MasterFeedManager;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;

import java.util.Date;

public class AppFeedbackDialog {
    /**
     * Dotted version string built by showNewUpdateDialog and used as the analytics label by its
     * buttons. It lives on the instance, so each call concatenates onto whatever earlier calls on
     * the same object left.
     */
    String versionCode = "";

    /**
     * Shows the share dialog on first use, and again once the share interval has elapsed since
     * sharePromptLasttimeStamp. Only the dialog's cancel button refreshes that timestamp. The
     * share buttons set SharePromptdontshowagain instead, which this method does not read.
     */
    public void app_SharePrompt(final Context context) {
        Long lasttimeStamp = SharedPreference.getLongPrefrences(context, "sharePromptLasttimeStamp", 0L);
        // A stored 0 means the prompt has never been scheduled: the launch counter is reset, the
        // current time is recorded and the dialog is shown at once.
        if (lasttimeStamp == 0) {
            SharedPreference.writeToPrefrences(context, "appLaunchCountShare", 0);
            lasttimeStamp = System.currentTimeMillis();
            SharedPreference.writeToPrefrences(context, "sharePromptLasttimeStamp", lasttimeStamp);
            showShareDialog(context);
        }
        // The first-run branch has no return, so execution continues here with the timestamp just
        // stored. The difference is then about 0, and a second dialog appears only if the
        // threshold is 0 or less.
        long difference = System.currentTimeMillis() - lasttimeStamp;
        // The threshold is compared directly with elapsed milliseconds. The timestamp is not
        // rewritten here, so once due, the dialog is offered on every call until it is cancelled.
        if (difference >= MasterFeedManager.getAppHooksLogic(R.string.days_until_share_prompt)) {
            SharedPreference.writeToPrefrences(context, "appLaunchCountShare", 0);
            showShareDialog(context);
        }
    }

    /**
     * Shows the update dialog on first use and then at most once per update interval, because the
     * timestamp is refreshed before each showing.
     */
    public void app_UpdatePrompt(final Context context) {

        Long lasttimeStamp = SharedPreference.getLongPrefrences(context, "updatePromptLasttimeStamp", 0L);

        // First run: record now and show immediately. The return skips the interval check, which
        // would otherwise compare against the timestamp just written.
        if (lasttimeStamp == 0) {
            SharedPreference.writeToPrefrences(context, "updatePromptLasttimeStamp", System
                    .currentTimeMillis());
            showNewUpdateDialog(context);
            return;
        }
        long difference = System.currentTimeMillis() - lasttimeStamp;
        if (difference >= MasterFeedManager.getAppHooksLogic(R.string.days_until_update_prompt)) {
            // Refreshing the timestamp before showing means that a dialog skipped because the
            // activity is finishing still restarts the interval.
            SharedPreference.writeToPrefrences(context, "updatePromptLasttimeStamp", new Date().getTime());
            showNewUpdateDialog(context);
        }
    }

    /**
     * Drives the rate flow from isLasttimeStamp. The first run shows the like/dislike dialog.
     * After the interval, a user who earlier tapped like goes straight to the rate dialog, and
     * anyone else is asked like/dislike again. This method does not refresh the timestamp itself;
     * the later/cancel buttons of the three rate-flow dialogs do.
     */
    public void app_launched(final Context context) {
        Long lasttimeStamp = SharedPreference.getLongPrefrences(context, "isLasttimeStamp", 0L);

        if (lasttimeStamp == 0) {
            SharedPreference.writeToPrefrences(context, "appLaunchCountRate", 0);
            SharedPreference.writeToPrefrences(context, "isLasttimeStamp", System
                    .currentTimeMillis());
            showLikeDislikeDialog(context);
            return;
        }
        long difference = System.currentTimeMillis() - lasttimeStamp;
        if (difference >= MasterFeedManager.getAppHooksLogic(R.string.days_until_rate_prompt)) {
            SharedPreference.writeToPrefrences(context, "appLaunchCountRate", 0);
            // isLiked is set only by the like button in showLikeDislikeDialog and defaults to
            // false, so users who never answered see the like/dislike dialog.
            boolean liked = SharedPreference.getBooleanPrefrences(context, "isLiked", false);
            if (liked) {
                showRateNowDialog(context);
            } else
                showLikeDislikeDialog(context);
        }
    }

    /**
     * Builds the update dialog from update_app_dialog, with the CustomDialog style and a
     * transparent window so the layout's own background shows. Both buttons refresh
     * updatePromptLasttimeStamp.
     */
    private void showNewUpdateDialog(final Context context) {
        final Dialog updateDialog = new Dialog(context, R.style.CustomDialog);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(R.layout.update_app_dialog);
        // Touches outside do not close it. The back key still can, and that path writes no
        // timestamp.
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewTitle = (TextView) updateDialog.findViewById(R.id.title);
        Utils.setFonts(context, textViewTitle, Utils.FontFamily.OPENSANSREGULAR);
        // Splits the version code into single characters and joins the non-empty ones with dots.
        // For example, "512" gives "5.1.2". The isEmpty check drops the empty leading element that
        // split("") can produce.
        String[] seperatedversionCode = MasterFeedConstants.PLAYSTORE_APP_VERSION_CODE.split("");
        int m = 0;
        while (m < seperatedversionCode.length) {
            if (!seperatedversionCode[m].isEmpty()) {
                if (versionCode.isEmpty()) {
                    versionCode = versionCode.concat(seperatedversionCode[m]);
                } else
                    versionCode = versionCode.concat(".").concat(seperatedversionCode[m]);
            }
            m++;
        }
        TextView textViewContent = (TextView) updateDialog.findViewById(R.id.content);
        // Text from the master feed wins. The built version string is used only in the fallback
        // message.
        if (MasterFeedConstants.APP_NEWVERSION_TEXT != null)
            textViewContent.setText(MasterFeedConstants.APP_NEWVERSION_TEXT);
        else
            textViewContent.setText("A new version of indiatimes app is available. Please update to version " + versionCode + " now");
        Utils.setFonts(context, textViewContent, Utils.FontFamily.OPENSANSREGULAR);
        TextView textViewLogin = (TextView) updateDialog.findViewById(R.id.tv_update);
        Utils.setFonts(context, textViewLogin, Utils.FontFamily.OPENSANSBOLD);
        TextView textViewDismiss = (TextView) updateDialog.findViewById(R.id.tv_not_now);
        Utils.setFonts(context, textViewLogin, Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(context, textViewDismiss, Utils.FontFamily.OPENSANSBOLD);

        textViewLogin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the Play Store page through the market: scheme. If no app handles it,
                // startActivity throws, and the user gets a toast instead. Either way, the
                // timestamp is refreshed and the dialog closes.
                if (context != null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.ixvevel.indiatimes")));
                    } catch (Exception e) {
                        Toast.makeText(context, "Playstore application not installed ", Toast.LENGTH_SHORT).show();
                    }
                    SharedPreference.writeToPrefrences(context, "updatePromptLasttimeStamp", new Date().getTime());
                    updateDialog.dismiss();
                    ConstantFunction.updateAnalyticsEvent("app_update_prompt", "update", versionCode);
                }
            }
        });
        textViewDismiss.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Not now takes the same timestamp refresh as update, so both choices postpone the
                // next prompt by a full interval.
                SharedPreference.writeToPrefrences(context, "updatePromptLasttimeStamp", new Date().getTime());
                updateDialog.dismiss();
                ConstantFunction.updateAnalyticsEvent("app_update_prompt", "Not now", versionCode);
            }
        });
        // The cast needs an Activity context. Showing a dialog for an activity that is finishing
        // would attach a window to a closing activity, so it is skipped.
        if (!((Activity) context).isFinishing())
            updateDialog.show();
    }

    /**
     * Reuses the update_app_dialog layout with the default dialog theme, swapping in the rate
     * icon, title and button text.
     */
    private void showRateNowDialog(final Context context) {
        final Dialog rateNowDialog = new Dialog(context);
        rateNowDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateNowDialog.setContentView(R.layout.update_app_dialog);
        rateNowDialog.setCanceledOnTouchOutside(false);
        rateNowDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView textViewTitle = (TextView) rateNowDialog.findViewById(R.id.title);
        ImageView icon = (ImageView) rateNowDialog.findViewById(R.id.icon);
        icon.setImageResource(R.drawable.rate_icon);
        Utils.setFonts(context, textViewTitle, Utils.FontFamily.OPENSANSREGULAR);
        textViewTitle.setText("We are glad that you like our app");
        TextView textViewContent = (TextView) rateNowDialog.findViewById(R.id.content);
        if (MasterFeedConstants.APP_RATE_TEXT != null)
            textViewContent.setText(MasterFeedConstants.APP_RATE_TEXT);
        else
            textViewContent.setText("It's awesome");
        final TextView textViewLogin = (TextView) rateNowDialog.findViewById(R.id.tv_update);
        Utils.setFonts(context, textViewContent, Utils.FontFamily.OPENSANSREGULAR);
        textViewLogin.setText("RATE NOW");
        textViewLogin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (context != null) {
                    // Everything after startActivity sits inside the try. If the store cannot be
                    // opened, the exception is swallowed and the dialog stays open, with no flag
                    // or analytics recorded.
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.ixvevel.indiatimes")));
                        // dontshowagain is written here but is not read by app_launched.
                        SharedPreference.writeToPrefrences(context, "dontshowagain", true);
                        rateNowDialog.dismiss();
                        ConstantFunction.updateAnalyticsEvent("app_rate_prompt", "Click", "rate");
                        Answers.getInstance().logRating(new RatingEvent()
                                .putContentName("App Shared"));
                    } catch (Exception e) {
                    }
                }
            }
        });
        TextView textViewDismiss = (TextView) rateNowDialog.findViewById(R.id.tv_not_now);
        Utils.setFonts(context, textViewLogin, Utils.FontFamily.OPENSANSBOLD);
        Utils.setFonts(context, textViewDismiss, Utils.FontFamily.OPENSANSBOLD);
        textViewDismiss.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Later restarts the rate interval that app_launched measures from
                // isLasttimeStamp.
                SharedPreference.writeToPrefrences(context, "isLasttimeStamp", new Date().getTime());
                rateNowDialog.dismiss();
                ConstantFunction.updateAnalyticsEvent("app_rate_prompt", "Click", "later");
            }
        });
        if (!((Activity) context).isFinishing())
            rateNowDialog.show();
    }

    /**
     * Shows the lock screen news prompt if the feature is available, not yet enabled
     * and the prompt interval has passed.
     */
    public static void askLockScreenPermission(final Context context) {

        // The master-feed switch gates everything. Users who already enabled the feature
        // (LockScreenEnabled) are never prompted again.
        if (MasterFeedConstants.isLockScreenEnabled) {
            if (!SharedPreference.getBooleanPrefrences(context, "LockScreenEnabled", false)) {
                Long lsPromptLasttimeStamp = SharedPreference.getLongPrefrences(context, "lsPromptLasttimeStamp", 0L);
                // With no stored timestamp the default 0 makes the difference the current epoch
                // time, so the first check passes for any ordinary threshold. The interval reuses
                // the rate prompt's days_until_rate_prompt value.
                long difference = System.currentTimeMillis() - lsPromptLasttimeStamp;
                if (difference >= MasterFeedManager.getAppHooksLogic(R.string.days_until_rate_prompt)) {
                    final Dialog dialog = new Dialog(context, R.style.CustomDialog);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.lockscreen_prompt);
                    // Unlike the other dialogs, a touch outside dismisses this one.
                    dialog.setCanceledOnTouchOutside(true);

                    Utils.setFonts(context, dialog.findViewById(R.id.title), Utils.FontFamily.OPENSANSBOLD);
                    Utils.setFonts(context, dialog.findViewById(R.id.description), Utils.FontFamily.OPENSANSREGULAR);

                    TextView positiveView = (TextView) dialog.findViewById(R.id.positive_button);
                    TextView neutralView = (TextView) dialog.findViewById(R.id.neutral_button);
                    Utils.setFonts(context, positiveView, Utils.FontFamily.OPENSANSBOLD);
                    Utils.setFonts(context, neutralView, Utils.FontFamily.OPENSANSBOLD);
                    // update lsPromptLasttimeStamp
                    SharedPreference.writeToPrefrences(context, "lsPromptLasttimeStamp", new Date().getTime());
                    // The timestamp is written above, before any button is wired. Dismissing,
                    // choosing later or not showing at all therefore still waits a full interval.
                    positiveView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ConstantFunction.updateAnalyticsEvent("lockScreenWidget", "enabled", "prompt");
                            // Enabling sets both flags before starting the job scheduler, so a
                            // repeated call returns at the LockScreenEnabled check.
                            SharedPreference.writeToPrefrences(context, "lsPromptNever", true);
                            SharedPreference.writeToPrefrences(context, "LockScreenEnabled", true);
                            LockScreenJobScheduler.startLockScreenService(context);
                            LockScreenJobScheduler.enableLockScreenNews(context);
                        }
                    });
                    // Later only dismisses and logs. The wait already started when the dialog was
                    // built.
                    neutralView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ConstantFunction.updateAnalyticsEvent("lockScreenWidget", "prompt/later", "prompt");
                        }
                    });
                    if (!((Activity) context).isFinishing()) {
                        dialog.show();
                    }
                }
            }
        }
    }


    /**
     * Entry of the rate flow. Like marks isLiked and opens the rate dialog, dislike opens the
     * feedback dialog, and cancel postpones.
     */
    public void showLikeDislikeDialog(final Context context) {
        final Dialog likeDislikeDialog = new Dialog(context, R.style.CustomDialog);
        likeDislikeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        likeDislikeDialog.setContentView(R.layout.like_dislike_dialog);
        likeDislikeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        likeDislikeDialog.setCanceledOnTouchOutside(false);
        TextView titleView = (TextView) likeDislikeDialog.findViewById(R.id.like_title);
        Utils.setFonts(context, titleView, Utils.FontFamily.OPENSANSREGULAR);

        Utils.setFonts(context, (TextView) likeDislikeDialog.findViewById(R.id.dislike_text), Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(context, (TextView) likeDislikeDialog.findViewById(R.id.like_text), Utils.FontFamily.OPENSANSREGULAR);
        titleView.setText("How are we doing?");

        TextView contentView = (TextView) likeDislikeDialog.findViewById(R.id.like_detail_text);
        String text = MasterFeedConstants.APP_LIKEDISLIKE_TEXT;
        if (text != null)
            contentView.setText(text);
        else
            contentView.setText("What do you think of the Indiatimes Android App ?");

        ImageView likeButton = (ImageView) likeDislikeDialog.findViewById(R.id.like_button);
        likeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The rate dialog is a separate Dialog, so it stays up after this one is
                // dismissed.
                showRateNowDialog(context);
                // Persisting isLiked makes later app_launched calls skip this dialog and go
                // straight to the rate dialog.
                SharedPreference.writeToPrefrences(context, "isLiked", true);
                ConstantFunction.updateAnalyticsEvent("app_like_dislike_prompt", "Click", "liked");
                likeDislikeDialog.dismiss();
            }
        });
        ImageView dislikeButton = (ImageView) likeDislikeDialog.findViewById(R.id.dislike_button);
        dislikeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
               // Dislike does not write isLiked, so the next due prompt asks again.
               showFeedBackDialog(context);
                ConstantFunction.updateAnalyticsEvent("app_like_dislike_prompt", "Click", "disliked");
                likeDislikeDialog.dismiss();
            }
        });

        TextView cancelButton = (TextView) likeDislikeDialog.findViewById(R.id.cancel_button);
        Utils.setFonts(context, cancelButton, Utils.FontFamily.OPENSANSBOLD);
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ask me later refreshes isLasttimeStamp, which restarts the interval checked by
                // app_launched.
                SharedPreference.writeToPrefrences(context, "isLasttimeStamp", new Date().getTime());
                ConstantFunction.updateAnalyticsEvent("app_like_dislike_prompt", "Click", "ask me later");
                likeDislikeDialog.dismiss();
            }
        });
        if (!((Activity) context).isFinishing())
            likeDislikeDialog.show();
        // Runs even when the dialog was not shown because the activity was finishing.
        SharedPreference.writeToPrefrences(context, "appLaunchCountLSNews", 0);
    }

    /**
     * Offers Facebook, Twitter and WhatsApp shares of the Play Store link. A completed share sets
     * SharePromptdontshowagain; cancel refreshes sharePromptLasttimeStamp for app_SharePrompt.
     */
    public void showShareDialog(final Context context) {

        final Dialog shareDialog = new Dialog(context, R.style.CustomDialog);
        shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shareDialog.setContentView(R.layout.share_app_dialog);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView titleView = (TextView) shareDialog.findViewById(R.id.share_title);
        TextView contentView = (TextView) shareDialog.findViewById(R.id.share_detail_text);
        Utils.setFonts(context, titleView, Utils.FontFamily.OPENSANSREGULAR);
        Utils.setFonts(context, contentView, Utils.FontFamily.OPENSANSREGULAR);

        titleView.setText("Invite your friends to Indiatimes");
        String text = MasterFeedConstants.APP_SHARE_TEXT;
        if (text != null)
            contentView.setText(text);
        else
            contentView.setText("Would you like to share this incredible app with your friends? ");

        Button fbbutton = (Button) shareDialog.findViewById(R.id.fb_share_button);
        Button tweetButton = (Button) shareDialog.findViewById(R.id.tweet_button);
        Button whatsappButton = (Button) shareDialog.findViewById(R.id.whatsapp_button);

        fbbutton.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                // String concatenation never yields null, so the following branch always runs.
                // Facebook receives only the URL, not this text.
                String shareText = context.getResources().getString(R.string.text_mail_extra) + "\n" + MasterFeedConstants.PLAY_STORE_URL;
                if (shareText != null) {
                    ShareLinkContent content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(MasterFeedConstants.PLAY_STORE_URL))
                            .build();

                    // A ShareButton created off screen with the link content; performClick starts
                    // the Facebook SDK's share flow without it ever being laid out.
                    ShareButton shareButton = new ShareButton(context);
                    shareButton.setShareContent(content);
                    shareButton.performClick();
                    SharedPreference.writeToPrefrences(context, "SharePromptdontshowagain", true);
                    ConstantFunction.updateAnalyticsEvent("app_share_prompt", "Click", "facebook share");
                    Answers.getInstance().logInvite(new InviteEvent()
                            .putMethod("Facebook"));
                    shareDialog.dismiss();
                }
            }
        });

        tweetButton.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {

                String shareText = context.getResources().getString(R.string.text_mail_extra) + "\n" + MasterFeedConstants.PLAY_STORE_URL;

                Intent intent = new Intent();
                // With the Twitter app installed, the text goes to it directly through
                // ACTION_SEND.
                boolean tweet = isPackageExisted("com.twitter.android", context);

                if (tweet) {
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.twitter.android");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    SharedPreference.writeToPrefrences(context, "SharePromptdontshowagain", true);
                    ConstantFunction.updateAnalyticsEvent("app_share_prompt", "Click", "twitter share");
                    Answers.getInstance().logInvite(new InviteEvent()
                            .putMethod("Twitter"));
                    shareDialog.dismiss();
                } else {
                    // Without the app, a browser web-intent URL carries the text. Uri.encode
                    // escapes the newline and spaces so it survives as one query value. This path
                    // logs no invite event.
                    Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(shareText));
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    SharedPreference.writeToPrefrences(context, "SharePromptdontshowagain", true);
                    ConstantFunction.updateAnalyticsEvent("app_share_prompt", "Click", "twitter share");
                    shareDialog.dismiss();
                }

            }
        });

        whatsappButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // WhatsApp has no fallback. When it is missing, the user gets a toast and the
                // dialog stays open.
                boolean whatsapp = isPackageExisted("com.whatsapp", context);
                String shareText = context.getResources().getString(R.string.text_mail_extra) + "\n" + MasterFeedConstants.PLAY_STORE_URL;
                if (whatsapp) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setPackage("com.whatsapp");
                    intent.putExtra(Intent.EXTRA_TEXT, shareText);
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    SharedPreference.writeToPrefrences(context, "SharePromptdontshowagain", true);
                    ConstantFunction.updateAnalyticsEvent("app_share_prompt", "Click", "whatsapp share");
                    Answers.getInstance().logInvite(new InviteEvent()
                            .putMethod("WhatsApp"));
                    shareDialog.dismiss();
                } else {
                    Toast.makeText(context, "Whatsapp is not installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        TextView cancelButton = (TextView) shareDialog.findViewById(R.id.cancel_button);
        Utils.setFonts(context, cancelButton, Utils.FontFamily.OPENSANSBOLD);
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel is the only action in this dialog that refreshes the timestamp
                // app_SharePrompt checks.
                SharedPreference.writeToPrefrences(context, "sharePromptLasttimeStamp", new Date().getTime());
                shareDialog.dismiss();
                ConstantFunction.updateAnalyticsEvent("app_share_prompt", "Click", "Not now");
                Answers.getInstance().logInvite(new InviteEvent()
                        .putMethod("User Canceled"));

            }
        });
        if (!((Activity) context).isFinishing())
            shareDialog.show();
    }


    /**
     * Reports whether a package is installed: getPackageInfo throws NameNotFoundException for
     * unknown packages, which becomes false.
     */
    private boolean isPackageExisted(String targetPackage, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }


    /**
     * Reuses update_app_dialog with the feedback icon and text, and offers a pre-filled email.
     * Both buttons close the dialog.
     */
    private void showFeedBackDialog(Context context) {
        final Dialog feedBackDialog = new Dialog(context);
        feedBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        feedBackDialog.setContentView(R.layout.update_app_dialog);
        feedBackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        feedBackDialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) feedBackDialog.findViewById(R.id.icon);
        imageView.setImageResource(R.drawable.feedback_icon);
        TextView titleView = (TextView) feedBackDialog.findViewById(R.id.title);
        Utils.setFonts(context, titleView, Utils.FontFamily.OPENSANSREGULAR);
        titleView.setText("Send Feedback");
        TextView contentView = (TextView) feedBackDialog.findViewById(R.id.content);
        String feedbackText = MasterFeedConstants.APP_FEEDBACK_TEXT;

        if (feedbackText != null)
            contentView.setText(feedbackText);
        else
            contentView.setText("Please tell us what you didn't like?");
        Utils.setFonts(context, contentView, Utils.FontFamily.OPENSANSREGULAR);
        TextView textViewLogin = (TextView) feedBackDialog.findViewById(R.id.tv_update);
        Utils.setFonts(context, textViewLogin, Utils.FontFamily.OPENSANSBOLD);
        textViewLogin.setText("MAIL NOW");
        textViewLogin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_SEND email intent with a fixed recipient array, as EXTRA_EMAIL expects.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"app.feedback@mail.example"});
                emailIntent.putExtra(android.content.Intent.EXTRA_CC, "");

                try {
                    PackageManager manager = context.getPackageManager();
                    PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                    String versionName = info.versionName;
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for Indiatimes Android App");
                    // The blank lines and separator leave room above for the user's message,
                    // followed by OS version, app versionName and device brand, model and
                    // manufacturer.
                    String emailBody = "\n\n" + "----------------------------------" + "\n Device OS: " + "Android " + "\n Device OS version: " + Build.VERSION.RELEASE + "\n App Version: " + versionName + "\n Device Brand: " + Build.BRAND +
                            "\n Device Model: " + Build.MODEL + "\n Device Manufacturer: " + Build.MANUFACTURER;
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
                    // The message/rfc822 type lets email clients offer to handle the intent, and
                    // createChooser asks the user to pick one.
                    emailIntent.setType("message/rfc822");
                    context.startActivity(Intent.createChooser(emailIntent,
                            "Choose an Email client :"));
                } catch (Exception e) {
                }
                // These steps sit outside the try, so the flag, dismissal and analytics happen
                // even if no email client was opened.
                SharedPreference.writeToPrefrences(context,"dontshowagain",true);
                feedBackDialog.dismiss();
                ConstantFunction.updateAnalyticsEvent("app_feedback_prompt", "Click", "mail sent");
                Answers.getInstance().logInvite(new InviteEvent()
                        .putMethod("Feedback sent"));

            }
        });

        TextView textViewDismiss = (TextView) feedBackDialog.findViewById(R.id.tv_not_now);
        Utils.setFonts(context, textViewDismiss, Utils.FontFamily.OPENSANSBOLD);

        textViewDismiss.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Later restarts the rate interval, like the other rate-flow dismiss buttons.
                SharedPreference.writeToPrefrences(context,"isLasttimeStamp",new Date().getTime());
                feedBackDialog.dismiss();
                ConstantFunction.updateAnalyticsEvent("app_feedback_prompt", "Click", "later");
                Answers.getInstance().logInvite(new InviteEvent()
                        .putMethod("App feedback canceled"));
            }
        });
        if (!((Activity) context).isFinishing())
            feedBackDialog.show();
    }
}
