/*
 * Builds a POST to the configured profile URL with the given JSON body. Null goes to the base
 * fillHeaders, since the caller supplies no header map.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class ProfileRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public ProfileRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener)
    {
        super(Method.POST, Config2.profileUrl, body, listener, errorListener);
        fillHeaders(null);
    }
}
