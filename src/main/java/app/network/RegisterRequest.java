/*
 * Sends a POST with a JSON body to the URL given first among the arguments, with null passed to
 * fillHeaders.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class RegisterRequest extends BaseRequest
{
    public RegisterRequest(String url, JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener)
    {
        super(Method.POST, url, body, listener, errorListener);
        fillHeaders(null);
    }
}
