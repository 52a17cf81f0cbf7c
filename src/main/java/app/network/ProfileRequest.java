package app.network;

import org.json.JSONObject;

import app.login.ProfileCallback;
import app.network2.Config2;

/**
 * Sends a POST with a JSON body to Config2.profileUrl.
 */
public final class ProfileRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public ProfileRequest(JSONObject body, ProfileCallback listener, ProfileCallback errorListener)
    {
        super(Method.POST, Config2.profileUrl, body, listener, errorListener);
        // Passes null, so no caller headers are supplied.
        fillHeaders(null);
    }
}
