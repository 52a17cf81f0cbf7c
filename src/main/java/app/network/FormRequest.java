/*
 * Sends a POST with a JSON body to a URI the caller gives, and hands the caller's header map to
 * the base fillHeaders.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class FormRequest extends BaseRequest
{
    public FormRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers, String uri)
    {
        super(Method.POST, uri, body, listener, errorListener);
        fillHeaders(headers);
    }
}
