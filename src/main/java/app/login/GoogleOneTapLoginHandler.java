/*
 * Turns the reply of a Google One Tap sign-in request into a stored session or an error for the
 * callback registered under "GoogleOneTapLoginCb". onResponse reads the nested "data" object and
 * checks the GDPR opt-out code first. It then looks for the session key "ssec", and otherwise
 * forwards the server's code and message. onErrorResponse reports transport failures as 4003. Each
 * branch that reports to the callback also removes it from the registry, so a later reply finds no
 * listener.
 */
package app.login;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

import models.ApiError;
import storage.ProfileStore;
import app.network2.JsonFields;
import sso.AppContext;
import callbacks.GoogleOneTapLoginCallback;
import errors.ServerException;
import registry.CallbackRegistry;
import com.android.volley.VolleyError;

public final class GoogleOneTapLoginHandler extends BaseJsonErrorListener {

    @Override
    public final void onResponse(JSONObject response) {
        JSONObject resp = (JSONObject) response;
        Objects.toString(resp);
        // The callback is fetched once so that every branch and both catch blocks report to the
        // same listener. It may be null; then nothing is reported, but a session reply is still
        // stored.
        GoogleOneTapLoginCallback callback = (GoogleOneTapLoginCallback) CallbackRegistry.get("GoogleOneTapLoginCb");
        try {
            Objects.toString(resp);
            // Status, session keys and error fields all sit inside the "data" object. A reply
            // without it throws and is reported as REQUEST_FAILED (4002).
            JSONObject callStatusJSON = resp.getJSONObject("data");
            // optInt yields 0 when "code" is absent, so a reply carrying only "ssec" skips the
            // opt-out branch and reaches the session path.
            int statusCode = callStatusJSON.optInt("code");

            if (statusCode == 456) {// user opted out under GDPR
                if (callback != null) {
                    callback.onLoginError(new ApiError(456, "USER_OPTED_OUT_GDPR_ERROR"));
                    CallbackRegistry.remove("GoogleOneTapLoginCb");
                    return;
                }
            } else if (callStatusJSON.has("ssec")) {
                String ssec = callStatusJSON.getString("ssec");
                String ticketId = callStatusJSON.getString("ticket");
                JSONObject newSessionJSON = new JSONObject();
                Context ctx = AppContext.instance.context;
                newSessionJSON.put("TGID", ProfileStore.getTgid(ctx));
                newSessionJSON.put("SSECID", ssec);
                newSessionJSON.put("TICKETID", ticketId);
                newSessionJSON.put("SOCIALTYPE", "googleonetap");
                // This flow records an empty identifier, while the source tag is the fixed
                // "googleonetap".
                String identifier = "";
                ProfileStore.setString(ctx, "LAST_SESSION_SRC", "googleonetap");
                ProfileStore.setString(ctx, "LAST_SESSION_IDENTIFIER", identifier);
                // The session fields are applied and then saved, and only after both does the
                // callback hear that the session started.
                JsonFields.applySession(ctx, newSessionJSON);
                ProfileStore.saveSession(ctx, newSessionJSON);
                if (callback != null) {
                    callback.onSessionStarted();
                    CallbackRegistry.remove("GoogleOneTapLoginCb");
                }
            } else {
                if (callback != null) {
                    // A reply lacking either "code" or "msg" reports nothing, but the callback is
                    // still dropped by the removal after the try.
                    if (callStatusJSON.has("code") && callStatusJSON.has("msg")) {
                        int errCode = callStatusJSON.getInt("code");
                        String errMsg = callStatusJSON.getString("msg");
                        callback.onLoginError(new ApiError(errCode, errMsg));
                        CallbackRegistry.remove("GoogleOneTapLoginCb");
                    }
                }
            }
        } catch (ServerException e) {
            if (callback != null) {
                e.printStackTrace();
                callback.onLoginError(new ApiError(4007, "SERVER_ERROR"));
                CallbackRegistry.remove("GoogleOneTapLoginCb");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onLoginError(new ApiError(4002, "REQUEST_FAILED"));
                CallbackRegistry.remove("GoogleOneTapLoginCb");
            }
        }
        // Runs on every path that does not return early, including the opt-out case with no
        // callback, so the registration never outlives one reply.
        CallbackRegistry.remove("GoogleOneTapLoginCb");
        Objects.toString(resp);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Objects.toString(error);
        GoogleOneTapLoginCallback callback = (GoogleOneTapLoginCallback) CallbackRegistry.get("GoogleOneTapLoginCb");
        if (callback != null) {
            callback.onLoginError(new ApiError(4003, "NETWORK_ERROR"));
            CallbackRegistry.remove("GoogleOneTapLoginCb");
        }

        if (error != null) {
            error.printStackTrace();
            Throwable ex = error.getCause();
            Objects.toString(ex);
            error.getMessage();
        }

        // The callback is notified before the error is handed on to the base listener.
        super.onErrorResponse(error);
    }
}
