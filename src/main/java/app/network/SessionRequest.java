/*
 * Builds a POST to the configured session URL with the given JSON body. No caller header map is
 * used; fillHeaders gets null.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class SessionRequest extends BaseRequest
{
    public static final int   FLAGS_NONE    = 0;

    public SessionRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener)
    {
        super(Method.POST, Config2.sessionUrl, body, listener, errorListener);
        fillHeaders(null);
    }
}
