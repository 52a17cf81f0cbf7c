/*
 * Handles the reply of an MXTP sign-in request, reading status and session keys from the top level
 * of the reply instead of a nested object. A 456 code reports a GDPR opt-out. An "ssec" key stores
 * a new session tagged with the reply's identifier. Any other reply with both "code" and "msg"
 * goes as an error to the callback registered under "MXTPLoginCb". onErrorResponse reports network
 * failures as 4003.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONObject;

import models.ApiError;
import storage.ProfileStore;
import app.network2.JsonFields;
import sso.AppContext;
import callbacks.MxtpLoginCallback;
import errors.ServerException;
import registry.CallbackRegistry;
import com.android.volley.VolleyError;

public final class MxtpLoginHandler extends BaseJsonErrorListener {

    @Override
    public final void onResponse(JSONObject response) {
        JSONObject resp = (JSONObject) response;

        Objects.toString(resp);
        Objects.toString(resp);

        MxtpLoginCallback callback = (MxtpLoginCallback) CallbackRegistry.get("MXTPLoginCb");

        try {
            Objects.toString(resp);
            int statusCode = resp.optInt("code");

            if (statusCode == 456) {// user opted out under GDPR
                if (callback != null) {
                    callback.onLoginError(new ApiError(456, "USER_OPTED_OUT_GDPR_ERROR"));
                    CallbackRegistry.remove("MXTPLoginCb");
                    return;
                }
            } else if(resp.has("ssec")){
                String ssec = resp.getString("ssec");
                // The ticket is read from "ticketId" here; if that key is missing, getString
                // throws and the reply becomes REQUEST_FAILED.
                String ticketId = resp.getString("ticketId");
                String identifier = resp.optString("identifier");

                // An absent or empty identifier falls back to "mxtpuser", giving the social type
                // "sso&mxtpuser"; an identifier of "abc" gives "sso&abc".
                if(TextUtils.isEmpty(identifier))
                    identifier = "mxtpuser";

                resp.optString("tksec");

                JSONObject newSessionJSON = new JSONObject();

                Context ctx = AppContext.instance.context;
                newSessionJSON.put("TGID", ProfileStore.getTgid(ctx));
                newSessionJSON.put("SSECID", ssec);
                newSessionJSON.put("TICKETID", ticketId);
                newSessionJSON.put("SOCIALTYPE", "sso&"+identifier);
                // The same "sso&" tag is kept as the last session source, while the stored
                // identifier is always empty.
                ProfileStore.setString(ctx, "LAST_SESSION_SRC", "sso&"+identifier);
                ProfileStore.setString(ctx, "LAST_SESSION_IDENTIFIER", "");
                JsonFields.applySession(ctx, newSessionJSON);
                ProfileStore.saveSession(ctx, newSessionJSON);

                if (callback != null) {
                    callback.onSessionStarted();
                    CallbackRegistry.remove("MXTPLoginCb");
                }
            } else {
                if (callback != null) {
                    if (resp.has("code") && resp.has("msg")) {
                        int errCode = resp.getInt("code");
                        String errMsg = resp.getString("msg");
                        callback.onLoginError(new ApiError(errCode, errMsg));
                        CallbackRegistry.remove("MXTPLoginCb");
                    }
                }
            }
        } catch (ServerException e) {
            if (callback != null) {
                e.printStackTrace();
                callback.onLoginError(new ApiError(4007, "SERVER_ERROR"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onLoginError(new ApiError(4002, "REQUEST_FAILED"));
                CallbackRegistry.remove("MXTPLoginCb");
            }
        }
        // Reached by every path except the opt-out return, so the registration is cleared even
        // when no callback was found.
        CallbackRegistry.remove("MXTPLoginCb");
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MxtpLoginCallback callback =
                (MxtpLoginCallback) CallbackRegistry.get("MXTPLoginCb");

        // This error path reports to the callback but does not hand the error on to the base
        // listener.
        if (callback != null) {
            callback.onLoginError(new ApiError(4003, "NETWORK_ERROR"));
            CallbackRegistry.remove("MXTPLoginCb");
        }

        if (error != null) {
            error.printStackTrace();
            Throwable ex = error.getCause();
            Objects.toString(ex);
            error.getMessage();
        }

    }
}
