/*
 * Starts the sign-in SDK once per process and fetches the app session, both through services
 * looked up in TrackerHub.instance. initialize either answers at once when the static initialized
 * flag is set, or hands an InitCallback to the service's init call. That callback sets the flag on
 * success and, on any outcome, notifies the caller and then clears itself and pendingCallback.
 * After starting the SDK, initialize also starts the DMP tracker when the hub yields one.
 */
package app.sso;

import callbacks.GetAppSessionCallback;
import callbacks.SdkInitCallback;

import indiatimes.android.application.IndiaTimesApplication;

import logging.Logger2;

import models.ApiError;
import models.AppSession;

import app.tracking.DmpSdk;
import app.tracking.ErrorReporter;
import sdk.LoginResult;

import app.init.TrackerHub;

public final class SsoManager {

    /**
     * The constructor is private, so this is the only instance; getClient is the one method
     * reached through it.
     */
    public static final SsoManager instance = new SsoManager();

    public static final String logTag = "SSOSDKManager";

    /**
     * Only InitCallback.onSuccess sets this, and nothing here resets it, so every later initialize
     * call returns early.
     */
    public static boolean initialized;

    // pending init callback, cleared once initialization completes
    public static InitCallback pendingCallback;

    private SsoManager() {
    }

    public static void initialize(SsoCallback ssoCallback) {

        if (initialized) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write("already initialized");
            // The caller gets a success result with code -1, and the SDK is not called again.
            ssoCallback.onResult(new SsoDataObj(true, "already initialized", -1));
            return;
        }
        IndiaTimesApplication context = IndiaTimesApplication.Companion.getInstance();

        // A pending callback is reused as it is. Only a newly made one receives ssoCallback, so
        // while a callback is pending, the new caller is not attached to it.
        InitCallback initCallback = pendingCallback;
        if (initCallback == null) {
            initCallback = new InitCallback();
            initCallback.cb = ssoCallback;
        }
        // The hub is made on a background thread at start (AppInitializer), so the splash can ask
        // before it exists. The sign-in service is then not there, and the caller hears it as an
        // SDK failure, as getService reports a service that the hub does not hold.
        if (TrackerHub.instance == null) {
            initCallback.onSdkFailure(new LoginResult("nsso"));
            return;
        }
        // The same InitCallback is both the error callback for the service lookup and the listener
        // for the SDK's init result.
        TrackerHub.instance.getService("nsso", initCallback).nSSOinitializeSDK(
                context,
                "YOUR_SSO_PROVIDER_AUTHORITY",
                "YOUR_SSO_API_KEY",
                "YOUR_SSO_APP_NAME",
                null,
                null,
                initCallback);
        DmpSdk dmpSDK;
        try {
            // If the lookup or the cast throws, the error is logged, the tracker is treated as
            // absent and the DMP start is skipped, without stopping initialize.
            dmpSDK = (DmpSdk) TrackerHub.instance.services.get("tildmp");
        } catch (Exception e) {
            Logger2.logger.write(logTag, "Initialize DMP Failed : " + "tildmp" + "not enabled for TILSDK!");
            dmpSDK = null;
        }
        // DMP analytics tracking
        if (dmpSDK != null) {
            dmpSDK.dmpInitialize(context);
        }
    }

    /**
     * The sign-in service under the given key ("nsso") from the tracker hub; the callback hears a
     * failed lookup. The callers go on to call the service with the same callback.
     */
    public final DmpSdk<?> getClient(String key, ErrorReporter callback) {
        return TrackerHub.instance.getService(key, callback);
    }

    public static void getAppSession(SsoCallback ssoCallback){
        AppSessionCallback appSessionCallback = new AppSessionCallback(ssoCallback);
        // The wrapper serves both as the lookup's error callback and as the session listener.
        TrackerHub.instance.getService("nsso", appSessionCallback).nSSOgetAppSession(appSessionCallback);
    }

    public static final class InitCallback implements SdkInitCallback {

        public SsoCallback cb;

        @Override
        public void onSuccess() {
            Logger2.logger.tag(logTag);
            Logger2.logger.write("SSO Initialized");
            // The flag is set before notifying, so a caller that calls initialize again from
            // inside onResult gets the already-initialized answer.
            initialized = true;
            if (cb != null) {
                cb.onResult(new SsoDataObj(true, "SSO Initialized", -1));
            }
            // Clearing both fields makes the callback one-shot: a second outcome finds cb null and
            // notifies no one.
            pendingCallback = null;
            cb = null;
        }

        @Override
        public void onFailure(ApiError error) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write(String.format("SSO Initialize onFailure. errorCode: %s, error: %s", error == null ? null : error.errorCode, error == null ? null : error.errorMessage));
            if (cb != null) {

                // A null error gives a null message and code -1.
                SsoDataObj dataObj = new SsoDataObj(false, error == null ? null : error.errorMessage, error == null ? -1 : error.errorCode);
                cb.onResult(dataObj);
            }
            pendingCallback = null;
            cb = null;
        }

        @Override
        public void onSdkFailure(LoginResult result) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write(result.message);
            if (cb != null) {
                // A true onSdkFailure marks the failure as one reported by the SDK.
                cb.onResult(new SsoDataObj(false, result.message, result.code, null, null, true));
            }
            pendingCallback = null;
            cb = null;
        }
    }

    public static final class AppSessionCallback implements GetAppSessionCallback {

        public final SsoCallback callback;

        public AppSessionCallback(SsoCallback cb) {
            this.callback = cb;
        }

        @Override
        public void onAppSession(AppSession session) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write("getAppSession onSuccess.");
            // The session's ssoGuid goes into the ticketId slot, and obj stays null.
            callback.onResult(new SsoDataObj(true, null,-1,session.ssoGuid));
        }

        @Override
        public void onFailure(ApiError error) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write(String.format("getAppSession onFailure. errorCode: %s, error: %s", error.errorCode, error.errorMessage));
            callback.onResult(new SsoDataObj(false, error.errorMessage,error.errorCode));
        }

        @Override
        public void onSdkFailure(LoginResult result) {
            Logger2.logger.tag(logTag);
            Logger2.logger.write(String.format("getAppSession onSDKFailure. code: %s, message: %s", (result.code), result.message));
            callback.onResult(new SsoDataObj(false, result.message,result.code,null,null,true));
        }
    }
}
