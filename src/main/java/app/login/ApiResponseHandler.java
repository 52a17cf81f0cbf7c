/*
 * Routes Volley JSON responses and network errors for two requests, the forgot-password OTP
 * request and the user update, to callbacks looked up under fixed keys in CallbackRegistry. The
 * type given at construction selects both the response path and the error path, so each instance
 * serves one request kind. Responses are judged by their status field, and failures are turned
 * into ApiError codes. A successful user update also copies the returned name, gender, dob and
 * city into the stored session profile.
 */
package app.login;

import android.content.Context;

import java.util.Objects;

import org.json.JSONObject;

import sso.AppContext;
import models.ApiError;
import model.SessionResult;
import models.UserUpdateResult;
import storage.ProfileDao;
import storage.ProfileStore;
import app.network2.JsonFields;
import app.network2.SessionManager;
import callbacks.ResetPasswordCallback;
import callbacks.UpdateUserCallback;
import com.android.volley.VolleyError;
import registry.CallbackRegistry;

/**
 * onErrorResponse below calls the base listener's handling before notifying the registered
 * callback.
 */
public final class ApiResponseHandler extends BaseJsonErrorListener {

    public final int type;

    // 0 handles the forgot-password OTP request, any other value the update-user request
    public ApiResponseHandler(int type) {
        this.type = type;
    }

    /**
     * Any type other than 0, negatives included, takes the update-user branch.
     */
    public final void handleResponse(JSONObject response) {
        switch (type) {
            case 0:
                handleForgotPasswordResponse(response);
                break;
            default:
                handleUpdateUserResponse(response);
                break;
        }
    }

    @Override
    public final void onResponse(JSONObject response) {
        handleResponse((JSONObject) response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The base error handling runs first, so it is done before the callback reacts to the
        // failure.
        super.onErrorResponse(error);
        switch (type) {
            case 0:
                handleForgotPasswordErrorCallback();
                break;
            default:
                handleUpdateUserErrorCallback();
                break;
        }
    }

    // --- Callback handling for Forgot Password (Otp) ---
    private void handleForgotPasswordResponse(JSONObject response) {
        Objects.toString(response);
        ResetPasswordCallback callback = (ResetPasswordCallback) CallbackRegistry.get("GetForgotPassOtpCb");
        try {
            // The status comparison ignores case, so "success" matches too. A missing status,
            // message or code key throws, and the catch below turns that into a 4002
            // REQUEST_FAILED failure.
            if ("SUCCESS".equalsIgnoreCase(response.getString("status"))) {
                if (callback != null) callback.onSuccess();
            } else {
                String errorMsg = response.getString("message");
                int errorCode = response.getInt("code");
                if (callback != null) callback.onFailure(new ApiError(errorCode, errorMsg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // onSuccess is called inside the try, so an exception thrown by the callback also ends
            // up here as a 4002 failure.
            if (callback != null) callback.onFailure(new ApiError(4002, "REQUEST_FAILED"));
        }
        // The entry is removed on every path, even when no callback was registered.
        CallbackRegistry.remove("GetForgotPassOtpCb");
    }

    private void handleForgotPasswordErrorCallback() {
        ResetPasswordCallback callback = (ResetPasswordCallback) CallbackRegistry.get("GetForgotPassOtpCb");
        // Unlike the response path, the entry is removed only when a callback was found.
        if(callback != null) {
            callback.onFailure(new ApiError(4003, "NETWORK_ERROR"));
            CallbackRegistry.remove("GetForgotPassOtpCb");
        }
    }

    // --- Callback handling for Update User ---
    private void handleUpdateUserResponse(JSONObject response) {
        Objects.toString(response);
        UpdateUserCallback callback = (UpdateUserCallback) CallbackRegistry.get("UpdateUserCb");
        try {
            if ("success".equalsIgnoreCase(response.getString("status"))) {
                if (callback != null) {
                    final UserUpdateResult result = new UserUpdateResult();
                    // Without a "data" key the callback receives an empty UserUpdateResult, and
                    // the stored profile is left as it is.
                    if (response.has("data")) {
                        final JSONObject dataObj = response.getJSONObject("data");

                        if (dataObj != null) {
                            result.firstName = JsonFields.readString("firstName",dataObj);
                            result.lastName = JsonFields.readString("lastName",dataObj);
                            result.gender = JsonFields.readString("gender",dataObj);
                            result.dob = JsonFields.readString("dob",dataObj);
                            result.city = JsonFields.readString("city",dataObj);

                            Context context = AppContext.instance.context;
                            ProfileDao profileDao = new ProfileDao(context);
                            // When no profile is stored, nothing is saved, but the callback still
                            // gets the parsed fields.
                            SessionResult sessionResult = (SessionResult) profileDao.load();
                            if (sessionResult != null) {
                                sessionResult.firstName = result.firstName;
                                sessionResult.lastName = result.lastName;
                                sessionResult.gender = result.gender;
                                sessionResult.dob = result.dob;
                                sessionResult.city = result.city;
                                ProfileStore.saveResult(context,sessionResult);
                            }
                        }
                    }
                    // The callback receives the updated details, whatever was saved to the
                    // profile.
                    callback.onUserUpdated(result);
                }
            } else {
                String errorMsg = response.getString("message");
                // This is an exact, case-sensitive match, unlike the status check. The session is
                // cleared before the callback runs, even when no callback is registered.
                if ("UNAUTHORIZED_ACCESS".equals(errorMsg)) {
                    SessionManager.clearSession(AppContext.instance.context);
                }
                if (callback != null) callback.onFailure(new ApiError(response.getInt("code"), errorMsg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(new ApiError(4002, "REQUEST_FAILED"));
        }
        CallbackRegistry.remove("UpdateUserCb");
    }

    private void handleUpdateUserErrorCallback() {
        UpdateUserCallback callback = (UpdateUserCallback) CallbackRegistry.get("UpdateUserCb");
        // A missing callback leaves the registry untouched, whereas handleUpdateUserResponse
        // always removes the key.
        if(callback != null) {
            callback.onFailure(new ApiError(4003, "NETWORK_ERROR"));
            CallbackRegistry.remove("UpdateUserCb");
        }
    }

}
