/*
 * Sends a POST with a JSON body to the URL passed as key. The base fillHeaders receives null
 * instead of a header map.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class HeaderStringRequest extends BaseRequest
{
    public HeaderStringRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener, String key)
    {
        super(Method.POST, key, body, listener, errorListener);
        fillHeaders(null);
    }
}
