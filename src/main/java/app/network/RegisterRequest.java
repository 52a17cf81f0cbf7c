package app.network;

import org.json.JSONObject;

import app.login.RegisterCallback;

/**
 * Sends a POST with a JSON body to a URL the caller gives.
 */
public final class RegisterRequest extends BaseRequest
{
    public RegisterRequest(String url, JSONObject body, RegisterCallback listener, RegisterCallback errorListener)
    {
        super(Method.POST, url, body, listener, errorListener);
        // No caller headers are passed.
        fillHeaders(null);
    }
}
