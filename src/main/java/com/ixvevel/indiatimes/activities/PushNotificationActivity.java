/*
 * Shows and edits the user's push notification choices held by the Urban Airship push manager: a
 * None / Important / All radio choice stored as tags, and a night-mode quiet-time window chosen by
 * hour with two spinners. onCreate sets the context, wires views in initUI, loads the current tags
 * and quiet time into them in populatePushSettings, and only then attaches listeners. Because of
 * that order, the programmatic setChecked calls during loading run before any change listener is
 * attached, and the spinner fallback positions captured in setOnClickListerners are the loaded
 * ones. Pressing the button calls sendAlertSettings. That method compares a summary string with
 * the one last kept in shared preferences, and pushes quiet-time and tag changes only when the
 * string differs.
 */
package com.ixvevel.indiatimes.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.util.SharedPreference;
import com.ixvevel.indiatimes.util.Utils;
import com.ixvevel.indiatimes.util.Utils.FontFamily;
import com.urbanairship.UAirship;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * This activity allows users to set their push notifications
 */

public class PushNotificationActivity extends Activity {

    /**
     * The activity itself, assigned in onCreate before any helper that passes it to Utils.setFonts
     * or to dialogs and toasts.
     */
    private Context mContext;

    /*
     * R radio button for no push notifications
     */
    private RadioButton rdNone;

    /*
     * R radio button for only important push notifications
     */
    private RadioButton rdImportant;

    /*
     * R radio button for all push notifications
     */
    private RadioButton rdAll;

    /*
     * Spinner layout that wraps the spinner objects
     */
    private LinearLayout ll_spinner_layout;

    /*
     * Spinner object to store from and to times
     */
    private Spinner fromDateSpinner;
    /**
     * The selected item's text becomes the end of the quiet window, both in the saved summary
     * string and in the parsed quiet-time interval.
     */
    private Spinner toDateSpinner;

    /*
     * Update button that initiates a push notification update
     */
    private Button buttonClose;

    /*
     * Info text for push alerts
     */
    private TextView info_push_alert;

    /*
     * First scroll view
     */
    private ScrollView rl_first_layout;

    /*
     * Second scroll view
     */
    private ScrollView rl_second_layout;

    /*
     * Checkbox that toggles night mode
     */
    private CheckBox spinnercheckBox1;

    /*
     * Progress bar object
     */
    private ProgressBar mProgressBar;
    
    
    /**
     * This container is disabled and enabled together with the spinner layout when the None radio
     * button changes.
     */
    private LinearLayout ll_parent_scrollView2;
    
    
    /**
     * When true, back and the home item open FragmentsContainerActivity instead of just returning
     * to the previous screen.
     */
    private Boolean isBackToHome = false;

    /**
     * This method will display an alert if user tries to select from
     * date/time or to date/time of similar value.
     */

    private void ShowSpinnerValueMessage() {

        // The dialog only informs the user; the spinner listener that called this method resets
        // the spinner itself.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(
                "Please select atleast one hour of difference between time").setTitle("Spinner alert")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });
        AlertDialog alert1 = builder.create();
        alert1.setInverseBackgroundForced(true);
        // The user must press OK to dismiss the alert; touching outside it does nothing.
        alert1.setCanceledOnTouchOutside(false);
        alert1.show();

    }
    
    /**
     * recursively disable
     * @param layout
     */
   private static void disable(ViewGroup layout) {
        // Disables the group itself and, depth first, every descendant, so nested containers such
        // as the spinner rows are disabled too.
        layout.setEnabled(false);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if(child instanceof ViewGroup) {
                disable((ViewGroup)child);
            } else {
                child.setEnabled(false);
            }
        }
    }
   private static void enable(ViewGroup layout) {
        // Mirror of disable. It re-enables every descendant, including both spinners, so callers
        // must re-apply the night-mode checkbox state afterwards.
        layout.setEnabled(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if(child instanceof ViewGroup) {
            	enable((ViewGroup)child);
            } else {
                child.setEnabled(true);
            }
        }
    }
    
    /**
     * This method initializes all UI components
     */
    private void initUI() {

        rl_first_layout = (ScrollView) findViewById(R.id.svFirst);

        rl_second_layout = (ScrollView) findViewById(R.id.svSecond);

        // INVISIBLE hides the second scroll view while keeping its space in the layout.
        rl_second_layout.setVisibility(View.INVISIBLE);

        mProgressBar = (ProgressBar) findViewById(R.id.pushProgressBar);

        // Tints the spinning drawable of the progress bar with the app's progress colour.
        mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progressbar), PorterDuff.Mode.SRC_ATOP);
        
        rdNone = (RadioButton) findViewById(R.id.radioNone);
        rdImportant = (RadioButton) findViewById(R.id.radioTwo);
        rdAll = (RadioButton) findViewById(R.id.radioThree);

        fromDateSpinner = (Spinner) findViewById(R.id.fromDateSpinner);
        toDateSpinner = (Spinner) findViewById(R.id.toDateSpinner);
        buttonClose = (Button) findViewById(R.id.buttonClose);
        info_push_alert = (TextView) findViewById(R.id.infoPushAlert);
        spinnercheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

        ll_spinner_layout = (LinearLayout) findViewById(R.id.llSpinnerLayout);
        ll_parent_scrollView2 = (LinearLayout)findViewById(R.id.llParentScrollView2);
        
        // The title and every view under both scroll views get the regular font; the button and
        // info text are also set one by one.
        Utils.setFonts(mContext, findViewById(R.id.titleBreakinNews), FontFamily.OPENSANSREGULAR);

        Utils.setFonts(mContext, rl_first_layout, FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, rl_second_layout, FontFamily.OPENSANSREGULAR);
        

        Utils.setFonts(mContext, buttonClose, FontFamily.OPENSANSREGULAR);
        Utils.setFonts(mContext, info_push_alert, FontFamily.OPENSANSREGULAR);

    }

    /**
     * This method fetches the user selected push settings from the push
     * library
     * 
     */
    private void populatePushSettings() {

    	// The empty set is a placeholder; it is replaced by the push manager's tags below.
    	Set<String> tags = new HashSet<String>();

                    // If the library is not ready yet, it is started with a callback. Whatever
                    // happens, the next line reads from UAirship.shared() straight away, without waiting for
                    // that callback to run.
                    if (!UAirship.isFlying()) {
                    	UAirship.takeOff(getApplication(), new UAirship.OnReadyCallback() {
                            @Override
                            public void onAirshipReady(UAirship airship) {
                                // User notifications are switched on only from inside this ready
                                // callback, that is, only when this screen is the one that starts
                                // the library.
                                airship.getPushManager().setUserNotificationsEnabled(true);
                            }
                        });
                    }
                    tags = UAirship.shared().getPushManager().getTags();
                   

            // None is shown only when the None tag is the only one of the three labels present;
            // for example tags {none} select None and disable the spinner layout.
            if(
           (tags.contains(this.getResources().getString(R.string.label_none)))
                    && !(tags.contains(this.getResources().getString(R.string.label_imp)))
                    && !(tags.contains(this.getResources().getString(R.string.label_all)))) {
                rdNone.setChecked(true);
                rdImportant.setChecked(false);
                rdAll.setChecked(false);
                disable(ll_spinner_layout);
            } else if (!(tags.contains(this.getResources().getString(R.string.label_none)))
                    && (tags.contains(this.getResources().getString(R.string.label_imp)))
                    && !(tags.contains(this.getResources().getString(R.string.label_all)))) {
                rdNone.setChecked(false);
                rdImportant.setChecked(true);
                rdAll.setChecked(false);
            } else {
                    // Every other combination falls through to All, including no tags at all or
                    // several labels at once, such as {none, imp}.
                    rdNone.setChecked(false);
                    rdImportant.setChecked(false);
                    rdAll.setChecked(true);
                }
        
        
        Date[] tz = UAirship.shared().getPushManager().getQuietTime();
        // Reads the quiet window only when both its start and end dates are present; otherwise the
        // defaults below are used.
        if (tz != null && tz.length > 0 && tz[0] != null && tz[1] != null) {
            DateFormat dateFormatter = new SimpleDateFormat("HH:mm",
                    Locale.getDefault());

            String tzFrom = dateFormatter.format(tz[0]);
            String tzTo = dateFormatter.format(tz[1]);

            // Defaults of 23 and 7 apply if the hour text cannot be parsed; the hour is used
            // directly as the spinner position.
            int fromSpinnerIndex = 23;
            int toSpinnerIndex = 7;
            try {
                // Takes the hour before the colon. For example, a window of 22:30 to 06:00 formats
                // to "22:30" and "06:00" and selects positions 22 and 6.
                fromSpinnerIndex = Integer.parseInt(tzFrom.split(":")[0]);
                toSpinnerIndex = Integer.parseInt(tzTo.split(":")[0]);
            } catch (Exception e) {

            }
            fromDateSpinner.setSelection(fromSpinnerIndex);
            toDateSpinner.setSelection(toSpinnerIndex);
        } else {
            fromDateSpinner.setSelection(23);
            toDateSpinner.setSelection(7);
        }

        // Night mode on the screen mirrors whether quiet time is enabled in the push manager.
        boolean isNightModeActive = UAirship.shared().getPushManager().isQuietTimeEnabled();
        
        
        if (isNightModeActive) {
            spinnercheckBox1.setChecked(true);
        } else {

            // With night mode off, both spinners stay disabled until the checkbox is ticked.
            spinnercheckBox1.setChecked(false);
            fromDateSpinner.setEnabled(false);
            toDateSpinner.setEnabled(false);
        }
    }

    /**
     * This method saves the user's push notification preferences.
     */
    private void sendAlertSettings() {

        // Night mode is encoded as "1" when the checkbox is ticked and "0" otherwise, both in the
        // summary string and in the quiet-time decision below.
        String isNightMode = "0";

        if (spinnercheckBox1.isChecked())
            isNightMode = "1";

        // Takes the label of the checked radio button; if none is checked it stays empty, and
        // later the tags are left unchanged.
        String postalert = "";
        if (rdImportant.isChecked()) {

            postalert = getResources().getString(R.string.label_imp);
        } else if (rdAll.isChecked()) {

            postalert = getResources().getString(R.string.label_all);
        }
        

        else if (rdNone.isChecked()) {

            postalert = getResources().getString(R.string.label_none);
        } else {
            postalert = "";

        }

        String to = toDateSpinner.getSelectedItem().toString();
        String from = fromDateSpinner.getSelectedItem().toString();
     
        // Summary of every choice on screen, for example "preference=<important label>
        // fromtime=<from item> totime=<to item> nightmode=1", used only to detect whether anything
        // changed.
        String url = "preference=" + postalert + " fromtime=" + from + " totime="
                + to + " nightmode=" + isNightMode;

        // An identical summary means nothing is sent to the push manager and only a toast is
        // shown.
        if (SharedPreference.getStringPrefrences(mContext, "LatestAlerturl").equals(url)) {
            Toast.makeText(this, "No changes made", Toast.LENGTH_LONG).show();
        } else {
            // The summary is stored before the push manager is updated, so the next press with the
            // same choices shows "No changes made" whatever happens in the steps below.
            SharedPreference.writeToPrefrences(mContext, "LatestAlerturl", url);
           
        

        // Quiet time is enabled only when night mode is ticked and the preference is not None.
        if (isNightMode.equalsIgnoreCase("0") || postalert.equalsIgnoreCase(getResources().getString(R.string.label_none))) {

        	UAirship.shared().getPushManager().setQuietTimeEnabled(false);
        } else {
        	UAirship.shared().getPushManager().setQuietTimeEnabled(true);
        }
        
        
        // Both selected spinner texts are parsed with this pattern. If either fails, the exception
        // is swallowed, the interval is left as it was, and the tag update and toast still run.
        DateFormat formater = new SimpleDateFormat("hh:mm:ss", Locale.getDefault());
        try {
        Date fromDate= formater.parse(from);
        Date toDate= formater.parse(to);
        UAirship.shared().getPushManager().setQuietTimeInterval(fromDate,toDate);
        } catch(ParseException e) {
        	
        }

        	
        Set<String> tags = new HashSet<String>();   
        // The tag set comes from the push manager, so tags other than the three preference labels
        // are kept when the set is written back.
        tags = UAirship.shared().getPushManager().getTags();
        

        // Each branch adds the chosen label and removes the other two, so exactly one of the three
        // labels remains before setTags.
        if (postalert.equalsIgnoreCase(getResources().getString(R.string.label_none))) {
        	tags.add(this.getResources().getString(R.string.label_none));
        	tags.remove(this.getResources().getString(R.string.label_all));
        	tags.remove(this.getResources().getString(R.string.label_imp));

        	UAirship.shared().getPushManager().setTags(tags);
        }   
        
        else if (postalert.equalsIgnoreCase(this.getResources().getString(R.string.label_all))) {
        	tags.add(this.getResources().getString(R.string.label_all));
        	tags.remove(this.getResources().getString(R.string.label_none));
        	tags.remove(this.getResources().getString(R.string.label_imp));
        	
        	 
        	UAirship.shared().getPushManager().setTags(tags);
        }
        
        else if (postalert.equalsIgnoreCase(this.getResources().getString(R.string.label_imp))) {
        	tags.add(this.getResources().getString(R.string.label_imp));
           
        	tags.remove(this.getResources().getString(R.string.label_all));
           
            tags.remove(this.getResources().getString(R.string.label_none));
            
            UAirship.shared().getPushManager().setTags(tags);

        }

        // Shown after any change, including when the quiet-time parse failed or no radio button
        // was checked.
        Toast.makeText(this, "Preferences saved", Toast.LENGTH_SHORT).show();
    }
    }

    /**
     * This method handles changing action bar title and shows a back button on
     * the left
     */
    private void setActionBar() {

        ImageView back = (ImageView) findViewById(R.id.back_button);
        TextView title = (TextView) findViewById(R.id.title);


        // The back image and the title both simply finish the activity, returning to whatever
        // screen started it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Utils.setFonts(mContext, title, FontFamily.OSWALDBOLD);
        // The title string is upper-cased with the default locale before display.
        title.setText(getResources().getString(R.string.settings_push_notifications).toUpperCase());
    }

    /**
     * This method calls various functions to define behaviour of UI elements
     * with certain user events
     */
    private void setOnClickListerners() {

        rdNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The listener runs when None becomes checked and again when it becomes unchecked
                // because another option was chosen; the state is read from rdNone itself.
                if (rdNone.isChecked()) {
                	
                	disable(ll_spinner_layout);
                	disable(ll_parent_scrollView2);

                } else {

                	// Enabling the containers turns both spinners on, so they are switched back
                	// off below unless night mode is ticked.
                	enable(ll_spinner_layout);
                	enable(ll_parent_scrollView2);


                    if (spinnercheckBox1.isChecked()) {

                        fromDateSpinner.setEnabled(true);
                        toDateSpinner.setEnabled(true);
                    } else {
                        fromDateSpinner.setEnabled(false);
                        toDateSpinner.setEnabled(false);
                    }
                }
            }
        });

        spinnercheckBox1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        // The spinners can be used only while night mode is ticked.
                        if (!spinnercheckBox1.isChecked()) {

                            fromDateSpinner.setEnabled(false);
                            toDateSpinner.setEnabled(false);
                        } else {
                            fromDateSpinner.setEnabled(true);
                            toDateSpinner.setEnabled(true);
                        }
                    }
                });

        // positions to fall back to when both spinners pick the same time
        final int fromTime = fromDateSpinner.getSelectedItemPosition();
        // Captured once, after populatePushSettings, so a rejected choice returns to the loaded
        // hour and not to the last valid choice.
        final int toTime = toDateSpinner.getSelectedItemPosition();

        fromDateSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // Compares the two selected items; for example, with from at 23 and to at 7,
                // moving from to the same item as to shows the alert and puts from back at 23.
                if (toDateSpinner.getSelectedItem().equals(fromDateSpinner.getSelectedItem())) {
                    ShowSpinnerValueMessage();
                    fromDateSpinner.setSelection(fromTime);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        toDateSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // Same check for the end spinner, which is reset to its captured start position.
                if (toDateSpinner.getSelectedItem().equals(fromDateSpinner.getSelectedItem())) {
                    ShowSpinnerValueMessage();
                    toDateSpinner.setSelection(toTime);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Despite its name, this button saves the settings rather than closing the screen.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without internet access only a toast is shown and nothing is saved, including
                // the summary string.
                if (!Utils.hasInternetAccess(mContext)) {

                    Toast.makeText(mContext,
                            "No internet connection. Please try later.",
                            Toast.LENGTH_SHORT).show();
                } else {

                    sendAlertSettings();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // With isBackToHome set, back starts FragmentsContainerActivity and finishes this screen
        // instead of performing the default back action.
        if (isBackToHome) {

            Intent intent = new Intent(PushNotificationActivity.this,
                    FragmentsContainerActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);

        // Must be assigned before setActionBar and initUI, which pass it to Utils.setFonts.
        mContext = PushNotificationActivity.this;
        setActionBar();
        initUI();
        // Loading runs before setOnClickListerners, so the listeners do not fire during loading
        // and the captured spinner positions match the loaded values.
        populatePushSettings();

        setActionBar();

        setOnClickListerners();
        // Records the screen view for analytics and also logs a custom Answers event with the same
        // name.
        ConstantFunction.updateGAScreenView("Manage Notification");
        Answers.getInstance().logCustom(new CustomEvent("Manage Notification"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        case android.R.id.home:
            // Both branches finish this screen; only with isBackToHome is
            // FragmentsContainerActivity started first.
            if (isBackToHome) {

                Intent intent = new Intent(mContext,
                        FragmentsContainerActivity.class);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            break;
        }
        // The superclass result is returned for every item, including the handled home item.
        return super.onOptionsItemSelected(item);
    }
}
