/*
 * Sends a POST with a JSON body to the URL the caller gives, and passes the caller's header map to
 * the base fillHeaders.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class ParamsRequest extends BaseRequest
{
    public ParamsRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers, String url)
    {
        super(Method.POST, url, body, listener, errorListener);
        fillHeaders(headers);
    }
}
