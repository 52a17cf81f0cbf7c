/*
 * Sends a POST with a JSON body to the URL given first among the arguments.
 * GoogleOneTapLoginHandler receives the results, and fillHeaders gets null.
 */
package app.network;

import org.json.JSONObject;

import app.login.GoogleOneTapLoginHandler;

public final class UrlObjectRequest extends BaseRequest
{
    public UrlObjectRequest(String url, JSONObject body, GoogleOneTapLoginHandler listener, GoogleOneTapLoginHandler errorListener)
    {
        super(Method.POST, url, body, listener, errorListener);
        fillHeaders(null);
    }
}
