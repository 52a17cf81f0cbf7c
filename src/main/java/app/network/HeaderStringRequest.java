package app.network;

import org.json.JSONObject;

import app.login.HeaderCallback;

/**
 * The key argument is used directly as the request URL.
 */
public final class HeaderStringRequest extends BaseRequest
{
    public HeaderStringRequest(JSONObject body, HeaderCallback listener, HeaderCallback errorListener, String key)
    {
        super(Method.POST, key, body, listener, errorListener);
        // No caller headers are passed.
        fillHeaders(null);
    }
}
