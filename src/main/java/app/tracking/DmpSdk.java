/*
 * Gives every service one shared surface: audience calls prefixed dmp and sign-in calls prefixed
 * nSSO, all of them no-ops here. A factory names its key and builds the service from that key's
 * settings and the hub. The defaults return null or false and never call back, so calling a method
 * that the service does not override gets silence rather than an error.
 */
package app.tracking;

import android.content.Context;

import app.init.TrackerHub;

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

import listeners.FpOtpEmailListener;
import listeners.SignUpUserListener;

/**
 * A service that TrackerHub holds under its factory's key ("tildmp" for audience data, "nsso" for
 * sign-in). The base class carries the calls of every kind of service and does nothing in them;
 * each service overrides the calls of its own kind, so a caller can use what getService returns
 * without knowing its class.
 */
public abstract class DmpSdk<T> {

    /**
     * Makes the service for one key; config is that key's settings, null if there are none.
     */
    public interface DmpSdkFactory {
        /**
         * config may be null, so create has to cope without settings; hub is passed to the service
         * as it is built.
         */
        DmpSdk<?> create(HashMap<String, String> config, TrackerHub hub);

        String key();
    }

    // Audience data ("tildmp")

    public void dmpAddMultipleEvents(String events, String values) {
    }

    /**
     * Returns null unless overridden, so callers must null-check the audience before reading it.
     */
    public String dmpAudience() {
        return null;
    }

    /**
     * This is null by default, not an empty array, so a loop over it needs a null check first.
     */
    public String[] dmpAudienceArray() {
        return null;
    }

    public void dmpDisableDMP(Context context) {
    }

    public void dmpDisablePersona(Context context) {
    }

    public void dmpDisableTPPixel(Context context) {
    }

    public void dmpEnableDMP(Context context) {
    }

    public void dmpEnablePersona(Context context) {
    }

    public void dmpEnableTPPixel(Context context) {
    }

    public void dmpEvent(String name, String value) {
    }

    public void dmpInitialize(Context context) {
    }

    public void dmpUpdateAudience() {
    }

    public void dmpaddMetaTags(String tags) {
    }

    public void dmpaddReferer(String referer) {
    }

    public void dmpcompleteSession() {
    }

    /**
     * Returns false by default, so a service without this override reports the user as not opted
     * out.
     */
    public boolean dmpisOptedOut(Context context) {
        return false;
    }

    public void dmpoptOut(Context context, boolean optOut) {
    }

    public void dmpsetFPCId(String id) {
    }

    public void dmpsyncSSO(String ssoId) {
    }

    // Sign-in ("nsso")

    public void nSSOinitializeSDK(Context context, String authority, String siteId, String channel, String customAuthUrl, String customSocialUrl, SdkInitCallback callback) {
    }

    /**
     * In this base class the sign-in calls never invoke their callback, so code waiting for one on
     * a service without the override never hears back.
     */
    public void nSSOgetAppSession(GetAppSessionCallback callback) {
    }

    public void nSSOgetGlobalSession(GlobalSessionCallback callback) {
    }

    public void nSSOgetUserDetails(LoginCallback callback) {
    }

    public void nSSOloginWithEmail(String email, String password, EmailLoginCallback callback) {
    }

    public void nSSOfbLogin(FacebookLoginCallback callback) {
    }

    public void nSSOcopyGlobalSessionToApp(CopySessionCallback callback) {
    }

    public void nSSOsignOutUser(Context context, boolean global, SignOutUserCallback callback) {
    }

    /**
     * Takes ten arguments in a fixed order, and several of the choices are Strings rather than
     * booleans, so overrides must read them as text.
     */
    public void nSSOsignUpUser(String email, String mobile, String gender, String password, String name, boolean termsAccepted, String shareDataAllowed, String sendOffers, String recaptcha, SignUpUserCallback callback) {
    }

    public void nSSOresendSignUpOtp(String email, String mobile, OtpResendCallback callback) {
    }

    public void nSSOverifySignUpUser(String email, String mobile, String otp, SignUpUserListener callback) {
    }

    public void nSSOsendFPOtpEmail(String email, ResetPasswordCallback callback) {
    }

    public void nSSOresendFPOtp(String email, String mobile, OtpResendCallback callback) {
    }

    public void nSSOverifyFPOtpEmail(String email, String otp, String password, String confirmPassword, FpOtpEmailListener callback) {
    }
}
