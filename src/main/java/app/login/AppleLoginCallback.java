/*
 * Handles the server's reply to a sign-in request of social type "apple" and reports the outcome
 * to the AppleLoginListener stored in CallbackRegistry under "AppleLoginCb". onResponse parses the
 * body as JSON. Code 456 becomes an opt-out error. An "ssec" field counts as success, and the
 * session values are stored through JsonFields and ProfileStore. Any other body carrying both
 * "code" and "msg" becomes an ApiError. Parse and other failures map to fixed error codes, and
 * onErrorResponse maps transport failures to 4003. Every path through onResponse that does not
 * return early ends by removing the registry entry.
 */
package app.login;

import android.content.Context;

import app.network2.JsonFields;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import errors.ServerException;

import listeners.AppleLoginListener;

import models.ApiError;

import org.json.JSONObject;

import registry.CallbackRegistry;

import sso.AppContext;

import storage.ProfileStore;

/**
 * Serves as both the success and the error listener of one Volley request. It keeps no state and
 * looks up its listener from the registry each time it is called.
 */
public final class AppleLoginCallback implements Response.Listener, Response.ErrorListener {
    public AppleLoginCallback() {
    }

    @Override
    public final void onResponse(Object o) {
        // The request must deliver its body as a String. Any other type throws ClassCastException
        // here, before the try block and outside every catch.
        String response = (String) o;
        // May be null if nothing was registered under this key. Each call on it below sits behind
        // a null check.
        AppleLoginListener listener = (AppleLoginListener) CallbackRegistry.get("AppleLoginCb");
        try {
            JSONObject jsonobj = new JSONObject(response);
            jsonobj.toString();
            jsonobj.toString();
            // optInt yields 0 when "code" is absent or not numeric, so a body without a code skips
            // the 456 branch.
            int code = jsonobj.optInt("code");
            // With a null listener, a 456 reply does nothing here and goes straight to the final
            // removal rather than to the ssec check.
            if (code == 456) {
                if (listener != null) {
                    ApiError apiError = new ApiError(456, "USER_OPTED_OUT_GDPR_ERROR");
                    listener.onError(apiError);
                    CallbackRegistry.remove("AppleLoginCb");
                    return;
                }
            } else if (jsonobj.has("ssec")) {
                // getString throws JSONException if "ticketId" is missing. That lands in the
                // generic catch and is reported as 4002 REQUEST_FAILED.
                String ssecid = jsonobj.getString("ssec");
                String ticketid = jsonobj.getString("ticketId");
                // Session record made of the stored TGID, the server's ssec and ticketId values,
                // and the social type "apple".
                JSONObject jsonobj2 = new JSONObject();
                Context ctx = AppContext.component.context;
                jsonobj2.put("TGID", ProfileStore.getTgid(ctx));
                jsonobj2.put("SSECID", ssecid);
                jsonobj2.put("TICKETID", ticketid);
                jsonobj2.put("SOCIALTYPE", "apple");
                // Records "apple" as the last session source and blanks the last session
                // identifier.
                ProfileStore.setString(ctx, "LAST_SESSION_SRC", "apple");
                ProfileStore.setString(ctx, "LAST_SESSION_IDENTIFIER", "");
                // applySession runs before saveSession, and both receive the same JSONObject.
                JsonFields.applySession(ctx, jsonobj2);
                ProfileStore.saveSession(ctx, jsonobj2);
                if (listener != null) {
                    listener.onSuccess();
                    CallbackRegistry.remove("AppleLoginCb");
                }
            } else if (listener != null && jsonobj.has("code") && jsonobj.has("msg")) {
                int code2 = jsonobj.getInt("code");
                String str = jsonobj.getString("msg");
                ApiError apiError2 = new ApiError(code2, str);
                listener.onError(apiError2);
                CallbackRegistry.remove("AppleLoginCb");
            }
        } catch (ServerException ex) {
            if (listener != null) {
                ex.printStackTrace();
                ApiError apiError3 = new ApiError(4007, "SERVER_ERROR");
                listener.onError(apiError3);
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
            if (listener != null) {
                ApiError apiError4 = new ApiError(4002, "REQUEST_FAILED");
                listener.onError(apiError4);
                CallbackRegistry.remove("AppleLoginCb");
            }
        }
        // Runs after every path that does not return early, so the entry is cleared even when no
        // listener callback fired.
        CallbackRegistry.remove("AppleLoginCb");
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AppleLoginListener listener = (AppleLoginListener) CallbackRegistry.get("AppleLoginCb");
        if (listener != null) {
            ApiError apiError = new ApiError(4003, "NETWORK_ERROR");
            listener.onError(apiError);
            CallbackRegistry.remove("AppleLoginCb");
        }
        if (error != null) {
            error.printStackTrace();
            Throwable cause = error.getCause();
            String message = error.getMessage();
        }
    }
}
