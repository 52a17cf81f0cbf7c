/*
 * Handles the JSON reply to one of two account requests, chosen by the constructor's action: 0
 * blocks a user channel and any other value delinks a social provider. Each branch fetches its
 * listener from CallbackRegistry ("BlockUserChannelCb" or "DelinkCb"), turns the status, code and
 * message fields into onSuccess or an ApiError, and then removes the registry entry. A successful
 * delink also clears the linked flag in the stored SessionResult for the provider named in the
 * static provider field, so that field must be set before the reply arrives. Network failures are
 * logged by the base class and reported as 4003.
 */
package app.login;

import android.content.Context;

import com.android.volley.VolleyError;

import java.util.Objects;

import listeners.BlockUserChannelListener;
import listeners.DelinkListener;

import models.ApiError;
import model.SessionResult;

import org.json.JSONObject;

import registry.CallbackRegistry;

import sso.AppContext;

import storage.ProfileDao;
import storage.ProfileStore;

public final class ChannelActionCallback extends BaseJsonErrorListener {
    /**
     * Static, so every instance shares it, and it is read when the reply arrives. It must be
     * non-null for a successful delink with a listener, because equalsIgnoreCase is called on it.
     */
    public static String provider;
    // 0: block user channel, otherwise: delink
    public final int action;

    /**
     * The parameter selects the action: 0 means block, anything else means delink.
     */
    public ChannelActionCallback(int response) {
        this.action = response;
    }

    public final void handleResponse(JSONObject response) {
        switch (action) {
            case 0:
                Objects.toString(response);
                BlockUserChannelListener listener = (BlockUserChannelListener) CallbackRegistry.get("BlockUserChannelCb");
                try {
                    // The status comparison ignores case, so "SUCCESS" and "success" both count as
                    // success.
                    String status = response.getString("status");
                    if ("success".equalsIgnoreCase(status)) {
                        listener.onSuccess();
                    } else {
                        // A non-success reply must carry "message", and also an int "code" when a
                        // listener exists. A missing field throws and is reported as 4002
                        // REQUEST_FAILED.
                        String msg = response.getString("message");
                        if (listener != null) {
                            int responseCode = response.getInt("code");
                            ApiError apiError = new ApiError(responseCode, msg);
                            listener.onError(apiError);
                        }
                    }
                } catch (Exception ex) {
                    if (listener != null) {
                        ApiError apiError2 = new ApiError(4002, "REQUEST_FAILED");
                        listener.onError(apiError2);
                    }
                }
                // Runs after the success, error and catch paths alike.
                CallbackRegistry.remove("BlockUserChannelCb");
                break;
            default:
                Objects.toString(response);
                DelinkListener listener1 = (DelinkListener) CallbackRegistry.get("DelinkCb");
                try {
                    // Both "status" and "code" are read before any branching. A reply missing
                    // either field therefore goes to the catch, even if its status says success.
                    String status1 = response.getString("status");
                    int responseCode2 = response.getInt("code");
                    // Code 456 takes precedence over status, e.g. {"status":"SUCCESS","code":456}
                    // reports the opt-out error and returns without touching the profile. With no
                    // listener, a 456 reply falls through to the status checks.
                    if (responseCode2 == 456 && listener1 != null) {
                        ApiError apiError3 = new ApiError(456, "USER_OPTED_OUT_GDPR_ERROR");
                        listener1.onError(apiError3);
                        CallbackRegistry.remove("DelinkCb");
                        return;
                    } else if (!"SUCCESS".equalsIgnoreCase(status1)) {
                        String msg2 = response.getString("message");
                        if (listener1 != null) {
                            ApiError apiError4 = new ApiError(responseCode2, msg2);
                            listener1.onError(apiError4);
                        }
                    } else if (listener1 != null) {
                        Context ctx = AppContext.component.context;
                        // The profile is loaded from storage, changed and saved back. If the load
                        // returns null, the save is skipped but success is still reported.
                        SessionResult result = (SessionResult) new ProfileDao(ctx).load();
                        if (result != null) {
                            // Only "facebook" or "googleplus", in any case, clears a flag. Any
                            // other provider name saves the profile unchanged.
                            if (provider.equalsIgnoreCase("facebook")) {
                                result.facebookLinked = false;
                            } else if (provider.equalsIgnoreCase("googleplus")) {
                                result.googlePlusLinked = false;
                            }
                            ProfileStore.saveResult(ctx, result);
                        }
                        listener1.onSuccess();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (listener1 != null) {
                        ApiError apiError5 = new ApiError(4002, "REQUEST_FAILED");
                        listener1.onError(apiError5);
                    }
                }
                // Reached on every path except the 456 early return, which removes the entry
                // itself.
                CallbackRegistry.remove("DelinkCb");
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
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
        // The base class logs the error first. The entry is then removed only if a listener was
        // registered.
        switch (this.action) {
            case 0:
                super.onErrorResponse(volleyError);
                BlockUserChannelListener listener = (BlockUserChannelListener) CallbackRegistry.get("BlockUserChannelCb");
                if (listener != null) {
                    ApiError error = new ApiError(4003, "NETWORK_ERROR");
                    listener.onError(error);
                    CallbackRegistry.remove("BlockUserChannelCb");
                    break;
                }
                break;
            default:
                super.onErrorResponse(volleyError);
                DelinkListener listener2 = (DelinkListener) CallbackRegistry.get("DelinkCb");
                if (listener2 != null) {
                    ApiError error2 = new ApiError(4003, "NETWORK_ERROR");
                    listener2.onError(error2);
                    CallbackRegistry.remove("DelinkCb");
                    break;
                }
                break;
        }
    }
}
