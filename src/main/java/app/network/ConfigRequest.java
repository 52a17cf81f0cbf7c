/*
 * Builds a POST to the configured config URL with the given JSON body, and reports success and
 * failure to the two callbacks.
 */
package app.network;

import org.json.JSONObject;

import app.login.PasswordSocialCallback;
import app.network2.Config2;

public final class ConfigRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public ConfigRequest(JSONObject body, PasswordSocialCallback listener, PasswordSocialCallback errorListener)
    {
        super(Method.POST, Config2.configUrl, body, listener, errorListener);
        // No header map is supplied, so the headers come only from the base fillHeaders.
        fillHeaders(null);
    }
}
