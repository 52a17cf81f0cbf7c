/*
 * Sends a POST with a JSON body to the URL given last among the arguments, with null passed to
 * fillHeaders.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class UrlJsonRequest extends BaseRequest
{
    public UrlJsonRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener, String url)
    {
        super(Method.POST, url, body, listener, errorListener);
        fillHeaders(null);
    }
}
