/*
 * Builds a POST with no body to the configured delete URL and passes null to the base fillHeaders.
 */
package app.network;

import app.login.SilentResponseHandler;
import app.network2.Config2;

public final class DeleteRequest extends BaseRequest
{
    public DeleteRequest(SilentResponseHandler listener, SilentResponseHandler errorListener)
    {
        super(Method.POST, Config2.deleteUrl, null, listener, errorListener);
        fillHeaders(null);
    }
}
