/*
 * Sends a POST with no body to the URL the caller gives, and passes null to the base fillHeaders.
 */
package app.network;

import app.login.BaseJsonErrorListener;

public final class UrlTextRequest extends BaseRequest
{
    public UrlTextRequest(BaseJsonErrorListener listener, BaseJsonErrorListener errorListener, String url)
    {
        super(Method.POST, url, null, listener, errorListener);
        fillHeaders(null);
    }
}
