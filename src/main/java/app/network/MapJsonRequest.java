/*
 * Builds a POST to the configured map-JSON URL with the given JSON body. Results go to
 * ApiResponseHandler callbacks, and the caller's headers go to fillHeaders.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.ApiResponseHandler;
import app.network2.Config2;

public final class MapJsonRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public MapJsonRequest(JSONObject body, ApiResponseHandler listener, ApiResponseHandler errorListener, HashMap headers)
    {
        super(Method.POST, Config2.mapJsonUrl, body, listener, errorListener);
        fillHeaders(headers);
    }
}
