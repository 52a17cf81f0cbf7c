/*
 * Holds the shared login state (bridging activity, auth client, request, login source) and turns a
 * finished social-login profile into a follow-up server call. handleResult reads the current
 * social token and the profile id and dispatches on the bridging activity's loginType. It then
 * finishes that activity and clears the manager's reference to it.
 */
package sso;

import android.app.Activity;

import auth.AuthClient;

import callbacks.SocialLoginCallback;

import com.login.nativesso.activity.DummyActivity;

import listeners.ResponseHandler;

import app.network2.SessionManager;

import queue.RequestQueueManager;

import app.network.LoginRequest;
import app.network.StatusRequest;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import registry.CallbackRegistry;

import social.ChangeTracker;
import social.SocialToken;
import social.UserProfile;

public final class SsoLoginManager {
    public Activity activity;
    public AuthClient authClient;
    public ChangeTracker request;
    public String loginSource;
    public static SsoLoginManager instance = new SsoLoginManager();

    public final AuthClient getAuthClient() {
        return authClient;
    }


    /**
     * Does nothing for a null profile or when no activity is held. Otherwise the held activity
     * must be a DummyActivity, or the cast throws ClassCastException.
     */
    public static void handleResult(SsoLoginManager loginManager, UserProfile socialLoginResult) {
        if ( socialLoginResult != null) {
            String oauthSiteId = "facebook";
            Date expiration = SocialToken.DEFAULT_EXPIRATION;
            // The token comes from the current SocialToken, not from the profile; only the id is
            // taken from socialLoginResult.
            String accessToken = SocialToken.Companion.current().token;
            String oauthId = socialLoginResult.id;
            Activity activity = loginManager.activity;
            if (activity == null) {
                return;
            }

            DummyActivity dummyActivity = (DummyActivity) activity;
            // Looked up for every type but passed on only in the login branch.
            SocialLoginCallback socialLoginCallback = (SocialLoginCallback) CallbackRegistry.get("SocialLoginCb");

            // The bridging activity's pending action decides which request follows
            if ("login".equalsIgnoreCase(dummyActivity.loginType)) {
                // The && short-circuits, so the permission array is read only when
                // permissionRequired is true. For example, true with {"user_mobile_phone"} gives
                // "true", while false gives "false" whatever the array holds.
                String mobilePermission = ((Activity) dummyActivity).getIntent().getExtras().getBoolean("permissionRequired") && Arrays.asList(((Activity) dummyActivity).getIntent().getExtras().getStringArray("permission")).contains("user_mobile_phone") ? "true" : "false";
                // channel and siteId come from the preferences SdkInitializer writes, and a
                // missing key yields null. channel fills two argument positions.
                SessionManager.loginWithSocial(dummyActivity.getSharedPreferences("saveUserLoginInfo", 0).getString("channel", null), dummyActivity.getSharedPreferences("saveUserLoginInfo", 0).getString("siteId", null), accessToken, oauthId, dummyActivity.getSharedPreferences("saveUserLoginInfo", 0).getString("TGID", null), dummyActivity.getSharedPreferences("saveUserLoginInfo", 0).getString("channel", null), mobilePermission, socialLoginCallback);

            } else if ("link".equalsIgnoreCase(dummyActivity.loginType)) {
                SessionManager.linkSocialAccount(accessToken, oauthId, oauthSiteId);
            } else if ("pic".equalsIgnoreCase(dummyActivity.loginType)) {
                ResponseHandler responseHandler = new ResponseHandler();
                int flags = StatusRequest.FLAGS_NONE;
                JSONObject params = new JSONObject();
                try {
                    params.put("accessToken", accessToken);
                    params.put("oauthId", oauthId);
                    params.put("oauthSiteId", oauthSiteId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The same handler serves as both listener arguments.
                LoginRequest loginRequest = new LoginRequest(params, responseHandler, responseHandler);
                RequestQueueManager.instance.add(loginRequest);
            }

            // Reached for every loginType, including null or unknown ones that send no request.
            // Clearing activity makes later calls return early until a new activity is set.
            dummyActivity.loginType = null;
            ((Activity) dummyActivity).finish();
            loginManager.activity = null;
        }
    }

}
