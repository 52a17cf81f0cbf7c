/*
 * Sends a POST with no body to the configured logout URL and passes null to the base fillHeaders.
 */
package app.network;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class LogoutRequest extends BaseRequest
{
    public LogoutRequest(BaseJsonErrorListener listener, BaseJsonErrorListener errorListener)
    {
        super(Method.POST, Config2.logoutUrl, null, listener, errorListener);
        fillHeaders(null);
    }
}
