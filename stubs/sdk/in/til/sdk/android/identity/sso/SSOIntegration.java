// Stand-in for the sign-in SDK's service under "nsso" (not served): it answers from a local session only.
package in.til.sdk.android.identity.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.init.TrackerHub;
import app.tracking.DmpSdk;

import callbacks.CopySessionCallback;
import callbacks.EmailLoginCallback;
import callbacks.FacebookLoginCallback;
import callbacks.GetAppSessionCallback;
import callbacks.GlobalSessionCallback;
import callbacks.LoginCallback;
import callbacks.OtpResendCallback;
import callbacks.ResetPasswordCallback;
import callbacks.SdkInitCallback;
import callbacks.SignOutUserCallback;
import callbacks.SignUpUserCallback;

import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import listeners.FpOtpEmailListener;
import listeners.SignUpUserListener;

import model.SessionResult;
import models.ApiError;
import models.AppSession;
import models.NssoSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sign-in SDK behind the "nsso" service (its service is not served and is not
 * rebuilt here). It keeps a local session in the app's preferences: the users it was given by
 * sign-up (name, password, verified or not, and a ticket of their own), the user signed in to the
 * app, and the device's global session, which stays after an app-only sign-out. It answers every
 * call from that state, on the main thread as the SDK does, and never talks to a server. OTPs
 * cannot be mailed, so each one is written to the log under the tag "nsso".
 */
public final class SSOIntegration extends DmpSdk<Void> {
    public static final DmpSdk.DmpSdkFactory FACTORY = new DmpSdk.DmpSdkFactory() {
        @Override
        public DmpSdk<?> create(HashMap<String, String> config, TrackerHub hub) {
            return new SSOIntegration(hub.application);
        }

        @Override
        public String key() {
            return "nsso";
        }
    };

    private static final String TAG = "nsso";

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    // Outstanding OTPs by email, kept only while the process runs, as a mailed OTP would expire.
    private final HashMap<String, String> signUpOtps = new HashMap<>();
    private final HashMap<String, String> passwordOtps = new HashMap<>();
    private boolean initialized;

    private SSOIntegration(Context context) {
        this.prefs = context.getSharedPreferences("nsso_local_session", Context.MODE_PRIVATE);
    }

    @Override
    public void nSSOinitializeSDK(Context context, String authority, String siteId, String channel, String customAuthUrl, String customSocialUrl, SdkInitCallback callback) {
        initialized = true;
        main.post(callback::onSuccess);
    }

    @Override
    public void nSSOgetAppSession(GetAppSessionCallback callback) {
        JSONObject user = user(prefs.getString("app_user", null));
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null) {
            fail(callback::onFailure, NO_SESSION);
        } else {
            AppSession session = new AppSession(user.optString("ticket"));
            main.post(() -> callback.onAppSession(session));
        }
    }

    // The device's global session: the user last signed in on this device, kept after an app-only
    // sign-out.
    @Override
    public void nSSOgetGlobalSession(GlobalSessionCallback callback) {
        JSONObject user = user(prefs.getString("global_user", null));
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null) {
            fail(callback::onFailure, NO_SESSION);
        } else {
            NssoSession session = new NssoSession();
            session.name = user.optString("name");
            main.post(() -> callback.onGlobalSession(session));
        }
    }

    @Override
    public void nSSOgetUserDetails(LoginCallback callback) {
        JSONObject user = user(prefs.getString("app_user", null));
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null) {
            fail(callback::onFailure, NO_SESSION);
        } else {
            SessionResult details = new SessionResult();
            String name = user.optString("name");
            int space = name.indexOf(' ');
            details.firstName = space < 0 ? name : name.substring(0, space);
            details.lastName = space < 0 ? "" : name.substring(space + 1);
            main.post(() -> callback.onUserDetails(details));
        }
    }

    @Override
    public void nSSOloginWithEmail(String email, String password, EmailLoginCallback callback) {
        JSONObject user = user(key(email));
        if (!initialized) {
            fail(callback::onLoginFailure, NOT_INITIALIZED);
        } else if (user == null || !user.optBoolean("verified")) {
            fail(callback::onLoginFailure, new ApiError(403, "UNREGISTERED_EMAIL"));
        } else if (!user.optString("password").equals(password)) {
            fail(callback::onLoginFailure, new ApiError(419, "WRONG_PASSWORD"));
        } else {
            signIn(key(email));
            main.post(callback::onLoginSuccess);
        }
    }

    // There is no social account on this device, so a Facebook sign-in always fails.
    @Override
    public void nSSOfbLogin(FacebookLoginCallback callback) {
        fail(callback::onLoginFailure, initialized ? new ApiError(4002, "REQUEST_FAILED") : NOT_INITIALIZED);
    }

    @Override
    public void nSSOcopyGlobalSessionToApp(CopySessionCallback callback) {
        String global = prefs.getString("global_user", null);
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user(global) == null) {
            fail(callback::onFailure, NO_SESSION);
        } else {
            signIn(global);
            main.post(callback::onSuccess);
        }
    }

    // An app-only sign-out keeps the device's global session, which the app can copy back later.
    @Override
    public void nSSOsignOutUser(Context context, boolean global, SignOutUserCallback callback) {
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
            return;
        }
        SharedPreferences.Editor editor = prefs.edit().remove("app_user");
        if (global) {
            editor.remove("global_user");
        }
        editor.apply();
        main.post(callback::onSuccess);
    }

    @Override
    public void nSSOsignUpUser(String email, String mobile, String gender, String password, String name, boolean termsAccepted, String shareDataAllowed, String sendOffers, String recaptcha, SignUpUserCallback callback) {
        String key = key(email);
        JSONObject user = user(key);
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user != null && user.optBoolean("verified")) {
            fail(callback::onFailure, new ApiError(429, "ALREADY_REGISTERED_USER"));
        } else {
            JSONObject created = new JSONObject();
            try {
                created.put("name", name);
                created.put("password", password);
                created.put("verified", false);
                created.put("ticket", String.format(Locale.ROOT, "%016x", random.nextLong()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            prefs.edit().putString("user:" + key, created.toString()).apply();
            signUpOtps.put(key, otp(key));
            main.post(callback::onSuccess);
        }
    }

    @Override
    public void nSSOresendSignUpOtp(String email, String mobile, OtpResendCallback callback) {
        String key = key(email);
        JSONObject user = user(key);
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null || user.optBoolean("verified")) {
            fail(callback::onFailure, new ApiError(403, "INVALID_EMAIL"));
        } else {
            signUpOtps.put(key, otp(key));
            main.post(callback::onSuccess);
        }
    }

    // A verified sign-up signs the new user in.
    @Override
    public void nSSOverifySignUpUser(String email, String mobile, String otp, SignUpUserListener callback) {
        String key = key(email);
        JSONObject user = user(key);
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null || otp == null || !otp.equals(signUpOtps.get(key))) {
            fail(callback::onFailure, new ApiError(414, "WRONG_OTP"));
        } else {
            signUpOtps.remove(key);
            save(key, user, "verified", true);
            signIn(key);
            main.post(callback::onSuccess);
        }
    }

    @Override
    public void nSSOsendFPOtpEmail(String email, ResetPasswordCallback callback) {
        sendPasswordOtp(email, callback::onFailure, callback::onSuccess);
    }

    @Override
    public void nSSOresendFPOtp(String email, String mobile, OtpResendCallback callback) {
        sendPasswordOtp(email, callback::onFailure, callback::onSuccess);
    }

    @Override
    public void nSSOverifyFPOtpEmail(String email, String otp, String password, String confirmPassword, FpOtpEmailListener callback) {
        String key = key(email);
        JSONObject user = user(key);
        if (!initialized) {
            fail(callback::onFailure, NOT_INITIALIZED);
        } else if (user == null || otp == null || !otp.equals(passwordOtps.get(key))) {
            fail(callback::onFailure, new ApiError(414, "WRONG_OTP"));
        } else {
            passwordOtps.remove(key);
            save(key, user, "password", password);
            main.post(callback::onSuccess);
        }
    }

    // The device's global session as the SDK's older entry point (i.a.b.a) reads it: the user's
    // stored fields with "email", or null while nobody is signed in on this device.
    public static JSONObject deviceSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("nsso_local_session", Context.MODE_PRIVATE);
        String key = prefs.getString("global_user", null);
        String stored = key == null ? null : prefs.getString("user:" + key, null);
        try {
            return stored == null ? null : new JSONObject(stored).put("email", key);
        } catch (JSONException e) {
            return null;
        }
    }

    private static final ApiError NOT_INITIALIZED = new ApiError(4000, "SDK_NOT_INITIALIZED");
    private static final ApiError NO_SESSION = new ApiError(404, "NO_SESSION");

    private interface Failure {
        void onFailure(ApiError error);
    }

    // A new forgot-password OTP, for a registered user only.
    private void sendPasswordOtp(String email, Failure failure, Runnable success) {
        String key = key(email);
        JSONObject user = user(key);
        if (!initialized) {
            fail(failure, NOT_INITIALIZED);
        } else if (user == null || !user.optBoolean("verified")) {
            fail(failure, new ApiError(403, "UNREGISTERED_EMAIL"));
        } else {
            passwordOtps.put(key, otp(key));
            main.post(success);
        }
    }

    private void fail(Failure callback, ApiError error) {
        main.post(() -> callback.onFailure(error));
    }

    // The app and the device's global session both become this user.
    private void signIn(String key) {
        prefs.edit().putString("app_user", key).putString("global_user", key).apply();
    }

    private JSONObject user(String key) {
        String stored = key == null ? null : prefs.getString("user:" + key, null);
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            return null;
        }
    }

    private void save(String key, JSONObject user, String field, Object value) {
        try {
            user.put(field, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("user:" + key, user.toString()).apply();
    }

    private String otp(String key) {
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        Log.i(TAG, "OTP for " + key + ": " + otp);
        return otp;
    }

    private static String key(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }
}
