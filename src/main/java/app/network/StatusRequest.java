/*
 * Builds a POST to the configured status URL with the given JSON body, reports to
 * PasswordSocialCallback listeners, and passes null to fillHeaders.
 */
package app.network;

import org.json.JSONObject;

import app.login.PasswordSocialCallback;
import app.network2.Config2;

public final class StatusRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public StatusRequest(JSONObject body, PasswordSocialCallback listener, PasswordSocialCallback errorListener)
    {
        super(Method.POST, Config2.statusUrl, body, listener, errorListener);
        fillHeaders(null);
    }
}
