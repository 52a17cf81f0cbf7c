/*
 * Handles the JSON reply to either a password change (action 0) or a social provider link (any
 * other action). It reports to the listener stored in CallbackRegistry under "ChangePasswordCb" or
 * "SocialLinkCb". If a failed password change comes back with message "UNAUTHORIZED_ACCESS", the
 * stored session is cleared through SessionManager before the error is reported. A successful link
 * sets the linked flag for the provider named in the static provider field in the stored
 * SessionResult and saves it. Each branch removes its registry entry when done. Network failures
 * are logged by the base class and reported as 4003 NETWORK_ERROR.
 */
package app.login;

import android.content.Context;

import app.network2.SessionManager;

import com.android.volley.VolleyError;

import java.util.Objects;

import listeners.ChangePasswordListener;
import listeners.SocialLinkListener;

import models.ApiError;
import model.SessionResult;

import org.json.JSONObject;

import registry.CallbackRegistry;

import sso.AppContext;

import storage.ProfileDao;
import storage.ProfileStore;

public final class PasswordSocialCallback extends BaseJsonErrorListener {
    /**
     * Static and shared by all instances. It must hold the provider name before a link reply
     * arrives, because equalsIgnoreCase is called on it when a listener is present.
     */
    public static String provider;
    // 0: change password, otherwise: social link
    public final int action;

    /**
     * The parameter selects the action: 0 means password change, anything else means social link.
     */
    public PasswordSocialCallback(int response) {
        this.action = response;
    }

    public final void handleResponse(JSONObject response) {
        switch (action) {
            case 0:
                Objects.toString(response);
                ChangePasswordListener listener = (ChangePasswordListener) CallbackRegistry.get("ChangePasswordCb");
                try {
                    // getString throws if "status" is missing, and the catch then reports 4002
                    // REQUEST_FAILED.
                    if ("SUCCESS".equalsIgnoreCase(response.getString("status"))) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } else {
                        // An error reply must include "message" and an int "code". Both are read
                        // before the listener check, so a reply missing either one ends up in the
                        // catch.
                        String error = response.getString("message");
                        int responseCode = response.getInt("code");
                        // This is an exact, case-sensitive match. The session is cleared even when
                        // no listener is registered.
                        if ("UNAUTHORIZED_ACCESS".equals(error)) {
                            Context ctx = AppContext.component.context;
                            SessionManager.clearSession(ctx);
                        }
                        if (listener != null) {
                            ApiError apiError = new ApiError(responseCode, error);
                            listener.onError(apiError);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (listener != null) {
                        ApiError apiError2 = new ApiError(4002, "REQUEST_FAILED");
                        listener.onError(apiError2);
                    }
                }
                // Runs after the success, error and catch paths alike.
                CallbackRegistry.remove("ChangePasswordCb");
                break;
            default:
                Objects.toString(response);
                SocialLinkListener listener1 = (SocialLinkListener) CallbackRegistry.get("SocialLinkCb");
                try {
                    String status = response.getString("status");
                    int responseCode2 = response.getInt("code");
                    // Code 456 wins over status. With no listener, a 456 reply falls through to
                    // the status checks.
                    if (responseCode2 == 456 && listener1 != null) {
                        ApiError apiError3 = new ApiError(456, "USER_OPTED_OUT_GDPR_ERROR");
                        listener1.onError(apiError3);
                        CallbackRegistry.remove("SocialLinkCb");
                        return;
                    } else if (!"SUCCESS".equalsIgnoreCase(status)) {
                        // Here the error text is read from "msg", not "message". A failed reply
                        // lacking "msg" is reported as 4002 instead.
                        String msg = response.getString("msg");
                        if (listener1 != null) {
                            ApiError apiError4 = new ApiError(responseCode2, msg);
                            listener1.onError(apiError4);
                        }
                    } else if (listener1 != null) {
                        Context ctx2 = AppContext.component.context;
                        ProfileDao profileDao = new ProfileDao(ctx2);
                        // If the load returns null, the save is skipped but onSuccess is still
                        // called.
                        SessionResult result = (SessionResult) profileDao.load();
                        if (result != null) {
                            // "facebook" or "googleplus", in any case, sets a flag to true, e.g.
                            // provider "FaceBook" sets facebookLinked. Any other name saves the
                            // profile unchanged.
                            if (provider.equalsIgnoreCase("facebook")) {
                                result.facebookLinked = true;
                            } else if (provider.equalsIgnoreCase("googleplus")) {
                                result.googlePlusLinked = true;
                            }
                            ProfileStore.saveResult(ctx2, result);
                        }
                        listener1.onSuccess();
                    }
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    if (listener1 != null) {
                        ApiError apiError5 = new ApiError(4002, "REQUEST_FAILED");
                        listener1.onError(apiError5);
                    }
                }
                // Reached on every path except the 456 early return, which removes the entry
                // itself.
                CallbackRegistry.remove("SocialLinkCb");
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        // Both cases call the same handler, which switches on action itself.
        switch (this.action) {
            case 0:
                handleResponse(jSONObject);
                return;
            default:
                handleResponse(jSONObject);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The base class logs the error first. The entry is removed only if a listener was
        // registered.
        switch (this.action) {
            case 0:
                super.onErrorResponse(volleyError);
                Objects.toString(volleyError);
                ChangePasswordListener listener = (ChangePasswordListener) CallbackRegistry.get("ChangePasswordCb");
                if (listener != null) {
                    ApiError error = new ApiError(4003, "NETWORK_ERROR");
                    listener.onError(error);
                    CallbackRegistry.remove("ChangePasswordCb");
                    break;
                }
                break;
            default:
                super.onErrorResponse(volleyError);
                SocialLinkListener listener2 = (SocialLinkListener) CallbackRegistry.get("SocialLinkCb");
                if (listener2 != null) {
                    ApiError apiError = new ApiError(4003, "NETWORK_ERROR");
                    listener2.onError(apiError);
                    CallbackRegistry.remove("SocialLinkCb");
                    break;
                }
                break;
        }
    }
}
