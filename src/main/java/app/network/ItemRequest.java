/*
 * Sends a POST with a JSON body to the URL given in key, with null passed to the base fillHeaders.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class ItemRequest extends BaseRequest
{
    public ItemRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener, String key)
    {
        super(Method.POST, key, body, listener, errorListener);
        fillHeaders(null);
    }
}
