/*
 * Runs the sign-in screen: onCreate binds the views and the footer and header links, and onStart
 * calls a.p().l and a.p().f with logging callbacks and attaches the two login button handlers. The
 * fb_login path shows the spinner and runs facebookLogin, whose success callback calls setProfile;
 * that copies values from the returned userDetail into fields and saved preferences, then
 * getUserId posts them to MasterFeedConstants.SAVE_USER_URL. The userId in the reply, and whether
 * login_ssoid matches previous_login_ssoid, decide between UserProfileActivity and
 * UserRecommendationActivity. Failure paths clear the saved login keys, and the profile fields
 * must be set by setProfile before getUserId reads them.
 */
package com.ixvevel.indiatimes.activities.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.android.volley.VolleyError;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.login.nativesso.a.a0;
import com.login.nativesso.a.n;
import com.login.nativesso.f.c;
import com.ixvevel.colombia.dmp.android.DmpManager;
import com.ixvevel.indiatimes.R;
import com.ixvevel.indiatimes.activities.CustomWebViewActivity;
import com.ixvevel.indiatimes.activities.SettingsActivity;
import com.ixvevel.indiatimes.constants.ConstantFunction;
import com.ixvevel.indiatimes.constants.MasterFeedConstants;
import com.ixvevel.indiatimes.models.login.LoginUserIdResponse;
import com.ixvevel.indiatimes.util.LoginSharedPreferences;
import com.ixvevel.indiatimes.util.volley.VolleyNetworkCall;

import i.a.b.a;
import i.a.b.b.d;

import java.util.HashMap;

public class UserLoginActivity extends Activity {


    private static final String TAG = UserLoginActivity.class.getSimpleName();
    Button google_login,fb_login;
    /**
     * Set in setProfile from userDetail.i() and handed straight to getUserId.
     */
    String ssoid;
    /**
     * Profile values copied from userDetail in setProfile and read by getUserId to build the POST
     * body; each stays null until setProfile succeeds, and null ones are left out of the body.
     */
    private String    fname, lname, city, dob, emailid, gender,varifiedMobile,fblocation, updatedOn,createdOn;
    private String thumb;
    private String myTimesId;
    /**
     * Reused by each call to startInfoPage, so it only holds the most recently launched web page
     * intent.
     */
    private Intent intent = null;
    private ProgressBar progressBar;
    private TextView termsOfUse, privacyPolicy, contactUs;
    private VolleyNetworkCall mVolleyNetworkCall;
    private LoginSharedPreferences mLoginSharedPreferences;

    @Override
    public void onBackPressed() {

        try {
            finish();
        }
        catch (Exception e){

        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_login_activity);
        mLoginSharedPreferences = new LoginSharedPreferences(this);
        google_login = findViewById(R.id.google_login);
        fb_login = findViewById(R.id.fb_login);
        termsOfUse = (TextView) findViewById(R.id.tv_settings_terms);
        privacyPolicy = (TextView) findViewById(R.id.tv_settings_privacypolicy);
        contactUs = (TextView) findViewById(R.id.tv_settings_aboutus);
        progressBar =  findViewById(R.id.progress_bar);
        // Tints the indeterminate spinner with R.color.progressbar; SRC_ATOP keeps the drawable's
        // shape and replaces only its colour.
        progressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.progressbar, null), android.graphics.PorterDuff.Mode.SRC_ATOP);
        setBottonLinkClickListener();

        View crossClickArea = findViewById(R.id.cross_click_area);
        View settingClickArea = findViewById(R.id.setting_click_area);
        // Opens SettingsActivity with the extra loginActivity set to true.
        settingClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this , SettingsActivity.class);
                intent.putExtra("loginActivity",true);
                startActivity(intent);
            }
        });
        // The shared network client must exist before getUserId runs, which can only happen after
        // a login callback.
        mVolleyNetworkCall = VolleyNetworkCall.getInstance(this);
        crossClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
       // onStart runs each time the screen becomes visible, so these a.p() calls repeat and the
       // button listeners are set again; setOnClickListener keeps one listener per view, so the
       // newer one replaces the old.
       a.p().l(getApplicationContext(),"androidcontentprovidersso.tg.INDITIMES_SSO_AUTH","YOUR_SSO_SECRET",
                "indiatimes", new com.login.nativesso.a.v() {
                    @Override
                    public void onFailure(c error) {

                        Log.d("INDIATIMES", "Inilization not successfull");
                    }
                    @Override
                    public void onSdkFailure(d sdkError) {

                        Log.d("INDIATIMES", "sdk Inilization not successfull");
                    }
                    @Override
                    public void onSuccess() {

                        Log.d("INDIATIMES", "Inilization successfull");
                    }
                });
        DmpManager.disablePersona(getApplicationContext());
        a.p().f(getApplicationContext(), new i.a.b.b.c() {
            @Override
            public void onSdkFailure(d sdkError) {
                Log.d("INDIATIMES SSO", "DMP Inilization failed");
            }
        });
        google_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callbacks on this path only log, so unlike fb_login it neither shows the
                // spinner nor reaches setProfile.
                a.p().k("", new a0() {
                    @Override
                    public void onLoginFailure(c error) {

                        Log.d("INDIATIMES", "gp login not successfull");
                    }

                    @Override
                    public void onLoginSuccess() {

                        Log.d("INDIATIMES", "gp login successfull");
                    }

                    @Override
                    public void onSdkFailure(d sdkError) {

                        Log.d("INDIATIMES", "gp sdk failure");
                    }
                });

            }

        });
        fb_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shown here is hidden by the failure callbacks in facebookLogin and
                // setProfile or by the outcomes in getUserId.
                progressBar.setVisibility(View.VISIBLE);
                facebookLogin(v);

            }

        });
        ConstantFunction.updateGAScreenView(getResources().getString(R.string.login_screen));

    }


    public void facebookLogin(View v) {

        a.p().i(new a0() {
            @Override
            public void onLoginFailure(c error) {
                Toast.makeText(UserLoginActivity.this, "Login failure", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoginSuccess() {

             // The spinner stays visible here, because setProfile and getUserId still have to
             // finish.
             setProfile();
            }

            @Override
            public void onSdkFailure(d sdkError) {
                Toast.makeText(UserLoginActivity.this, "Login failure", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Builds a map of the non-null profile fields, posts it only when ssoid is non-empty, and
     * routes the user by the userId in the JSON reply.
     */
    private void getUserId(String ssoid) {
        String apiName = MasterFeedConstants.SAVE_USER_URL;
        java.util.Map<String, String> input = new HashMap<>();
        if (ssoid != null) {
            input.put("ssoId", ssoid);
        }
        if (fname != null) {
            input.put("firstName", fname);
        }
        if (lname != null) {
            input.put("lastName", lname);
        }
        if (emailid!= null) {
            input.put("emailId", emailid);
        }
        if (city !=null) {
            input.put("city", city);
        }
        if (fblocation != null) {
            input.put("fbLocation", fblocation);
        }
        if (gender != null) {
            input.put("gender", gender);
        }
        if (dob !=null) {
            input.put("dob", dob);
        }
        if (thumb !=null) {
            input.put("thumb", thumb);
        }



        if (ssoid != null && !ssoid.isEmpty()) {
            mVolleyNetworkCall.callPost(apiName, input, new VolleyNetworkCall.VolleyListener() {
                @Override
                public void onResponse(String response) {

                    try {

                        final Gson gson = new Gson();
                        // Gson maps the reply onto LoginUserIdResponse; any exception thrown here
                        // or below falls through to the reset path in the catch block.
                        LoginUserIdResponse  loginUserIdResponse = gson.fromJson(response, LoginUserIdResponse.class);
                        int  userId = loginUserIdResponse.getUserId();
                        // Only a positive userId counts as success; zero or a negative value takes
                        // the reset path in the else branch.
                        if (userId > 0) {
                            ConstantFunction.sendDmpSdkUserLoginEvents(dob ,gender );
                            // Stored as text, so a userId of 42 is saved as "42".
                            mLoginSharedPreferences.writeToPreferences("login_userId",""+userId);
                            progressBar.setVisibility(View.GONE);
                            String presentLoginId = mLoginSharedPreferences.getStringPrefrences("login_ssoid");
                            String previousLoginId = mLoginSharedPreferences.getStringPrefrences("previous_login_ssoid");

                            // A match means a returning user, who goes to UserProfileActivity. For
                            // example, a login_ssoid of "123" and a previous_login_ssoid of "123"
                            // take this branch, and "123" with "456" goes to onboarding.
                            if ((presentLoginId).equals(previousLoginId)) {
                                Answers.getInstance().logLogin(new LoginEvent()
                                        .putMethod("UserLoginSuccessFull")
                                        .putSuccess(true));
                                Intent loginIntent = new Intent(UserLoginActivity.this, UserProfileActivity.class);
                                ConstantFunction.updateAnalyticsEvent("Login", "app_login_Started", "Facebook");
                                startActivity(loginIntent);
                                finish();
                            }
                            //New User
                            else {
                                // A login_ssoid that differs from previous_login_ssoid is logged
                                // as a sign-up, and the user is sent to
                                // UserRecommendationActivity.
                                Answers.getInstance().logSignUp(new SignUpEvent()
                                        .putMethod("UserLoginSuccessFull")
                                        .putSuccess(true));

                                ConstantFunction.updateAnalyticsEvent("Login", "app_login_Started", "Facebook/Onboarding");
                                Intent loginIntent = new Intent(UserLoginActivity.this, UserRecommendationActivity.class);
                                // Passes the int userId and giveitatry=true as extras to the
                                // recommendation screen.
                                loginIntent.putExtra("userid",userId);
                                loginIntent.putExtra("giveitatry",true);
                                finish();
                                startActivity(loginIntent);
                            }
                        }
                        else{
                            // Clears the three saved login keys and relaunches this screen with
                            // its own intent, so the user starts over from a fresh login screen.
                            Toast.makeText(UserLoginActivity.this, "Login failure", Toast.LENGTH_LONG).show();
                            mLoginSharedPreferences.writeToPreferences("login_user_name", "");
                            mLoginSharedPreferences.writeToPreferences("login_ssoid", "");
                            mLoginSharedPreferences.writeToPreferences("logged_in_user_url", "");
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        // Any exception, such as a malformed reply, gets the same toast, key reset
                        // and relaunch as a non-positive userId.
                        Toast.makeText(UserLoginActivity.this, "Login failure", Toast.LENGTH_LONG).show();

                        mLoginSharedPreferences.writeToPreferences("login_user_name", "");
                        mLoginSharedPreferences.writeToPreferences("login_ssoid", "");
                        mLoginSharedPreferences.writeToPreferences("logged_in_user_url", "");
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }

                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only hides the spinner and shows a toast, and it leaves the
                    // values saved in setProfile in place.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(UserLoginActivity.this, "Login failure", Toast.LENGTH_LONG).show();
                }
            });
        }
    }



    /**
     * Each of the three footer links opens CustomWebViewActivity with its own MasterFeedConstants
     * URL and a title string from the resources.
     */
    private void setBottonLinkClickListener() {
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startInfoPage(MasterFeedConstants.URL_PRIVACY_POLICY, CustomWebViewActivity.class, UserLoginActivity.this.getResources().getString(R.string.grievance_policy));

            }
        });
        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startInfoPage(MasterFeedConstants.URL_ABOUT_US, CustomWebViewActivity.class, UserLoginActivity.this.getResources().getString(R.string.contact_us));

            }
        });
        termsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startInfoPage(MasterFeedConstants.URL_TERMS_OF_USE, CustomWebViewActivity.class, UserLoginActivity.this.getResources().getString(R.string.termsofuse));
            }
        });
    }

    /**
     * The web view reads the page address from the WebUrl extra and the heading from the title
     * extra; apStatus is passed through as that title.
     */
    private void startInfoPage(String url, Class webViewActivityClass, String apStatus) {
        intent = new Intent(this, webViewActivityClass);
        intent.putExtra("WebUrl", url);
        intent.putExtra("title", apStatus);
        startActivity(intent);
    }


    private void setProfile() {


        // Fetches the user details after a successful login; only onSuccess continues to
        // getUserId.
        a.p().j(new n() {
            @Override
            public void onFailure(c error) {

                // error.a is both logged and appended to the toast, and the same three login keys
                // are cleared as in getUserId's failure path.
                Log.d("INDIATIMES", error.a);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(UserLoginActivity.this, "Login failure "+ error.a, Toast.LENGTH_LONG).show();
                mLoginSharedPreferences.writeToPreferences("login_user_name", "");
                mLoginSharedPreferences.writeToPreferences("login_ssoid", "");
                mLoginSharedPreferences.writeToPreferences("logged_in_user_url", "");
            }

            @Override
            public void onSdkFailure(d sdkError) {

                // Only hides the spinner; the saved login keys are not cleared here.
                Log.d("INDIATIMES", "user sdk details failure");
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onSuccess(com.login.nativesso.f.e_2 userDetail) {


                // With a null userDetail nothing is saved and getUserId is not called.
                if (userDetail != null) {
                    ssoid = userDetail.i();
                    // Joins d() and f() with a space, skipping empty parts: "A" and "B" give "A
                    // B", an empty d() with "B" gives " B", and two empty values write nothing.
                    String name = "";
                    if (!TextUtils.isEmpty(userDetail.d()))
                        name = name + userDetail.d();
                    if (!TextUtils.isEmpty(userDetail.f()))
                        name = name + " " + userDetail.f();
                    if (!TextUtils.isEmpty(name))
                        mLoginSharedPreferences.writeToPreferences("login_user_name", name);

                    // login_ssoid is written only when non-empty, and getUserId compares this key
                    // with previous_login_ssoid.
                    if (!TextUtils.isEmpty(ssoid))
                        mLoginSharedPreferences.writeToPreferences("login_ssoid", ssoid);
                    String url = userDetail.c();
                    if (!TextUtils.isEmpty(url))
                        mLoginSharedPreferences.writeToPreferences("logged_in_user_url", url);
                    // These fields must be filled before getUserId runs, because it builds its
                    // request body from them.
                    fname = userDetail.d();
                    lname = userDetail.f();
                    emailid = userDetail.h();
                    city = userDetail.a();
                    gender = userDetail.e();
                    dob = userDetail.b();
                    // thumb reuses the same c() value that was saved as logged_in_user_url.
                    thumb = url;
                    getUserId(ssoid);
                }


            }
        });
    }

    }
