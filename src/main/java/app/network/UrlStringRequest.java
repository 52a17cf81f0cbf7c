/*
 * Sends a POST with a JSON body to the URL passed as key. ApiResponseHandler receives the results,
 * and fillHeaders gets null.
 */
package app.network;

import org.json.JSONObject;

import app.login.ApiResponseHandler;

public final class UrlStringRequest extends BaseRequest
{
    public UrlStringRequest(JSONObject body, ApiResponseHandler listener, ApiResponseHandler errorListener, String key)
    {
        super(Method.POST, key, body, listener, errorListener);
        fillHeaders(null);
    }
}
