package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.ParamsCallback;

/**
 * Sends a POST with a JSON body and caller headers to a URL the caller gives.
 */
public final class ParamsRequest extends BaseRequest
{
    public ParamsRequest(JSONObject body, ParamsCallback listener, ParamsCallback errorListener,
            final HashMap headers, String url)
    {
        super(Method.POST, url, body, listener, errorListener);
        // The caller's map goes to the inherited fillHeaders.
        fillHeaders(headers);
    }
}
