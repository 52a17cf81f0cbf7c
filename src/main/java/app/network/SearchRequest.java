/*
 * Builds a POST to the configured search URL with the given JSON body. The caller's header map is
 * passed unchanged to the base fillHeaders.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class SearchRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public SearchRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers)
    {
        super(Method.POST, Config2.searchUrl, body, listener, errorListener);
        fillHeaders(headers);
    }
}
