/*
 * Builds a POST to the configured header-JSON URL with the given JSON body. The caller's header
 * map is handed to the base fillHeaders for this request.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class HeaderJsonRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public HeaderJsonRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers)
    {
        super(Method.POST, Config2.headerJsonUrl, body, listener, errorListener);
        fillHeaders(headers);
    }
}
