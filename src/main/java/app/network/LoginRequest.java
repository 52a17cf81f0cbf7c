package app.network;

import org.json.JSONObject;

import app.login.LoginCallback;
import app.network2.Config2;

/**
 * Sends a POST with a JSON body to Config2.loginUrl.
 */
public final class LoginRequest extends BaseRequest
{
    public LoginRequest(JSONObject body, LoginCallback listener, LoginCallback errorListener)
    {
        super(Method.POST, Config2.loginUrl, body, listener, errorListener);
        // No caller headers are passed for login.
        fillHeaders(null);
    }
}
