package app.network;

import org.json.JSONObject;

import app.login.ItemCallback;

/**
 * The key argument serves as the request URL.
 */
public final class ItemRequest extends BaseRequest
{
    public ItemRequest(JSONObject body, ItemCallback listener, ItemCallback errorListener, String key)
    {
        super(Method.POST, key, body, listener, errorListener);
        // No caller headers are passed.
        fillHeaders(null);
    }
}
