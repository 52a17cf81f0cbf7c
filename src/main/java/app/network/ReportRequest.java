/*
 * Sends a POST with a JSON body to the URL given last among the arguments. The base fillHeaders
 * receives null.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;

public final class ReportRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public ReportRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener, String url)
    {
        super(Method.POST, url, body, listener, errorListener);
        fillHeaders(null);
    }
}
