package app.network;

import org.json.JSONObject;

import app.login.ReportCallback;

/**
 * Sends a POST with a JSON body to a URL the caller gives.
 */
public final class ReportRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public ReportRequest(JSONObject body, ReportCallback listener, ReportCallback errorListener, String url)
    {
        super(Method.POST, url, body, listener, errorListener);
        // No caller headers are passed for this request.
        fillHeaders(null);
    }
}
