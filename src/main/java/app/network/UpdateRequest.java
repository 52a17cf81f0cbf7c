/*
 * Builds a POST to the configured update URL with the given JSON body. ChannelActionCallback
 * receives the results, and fillHeaders gets null.
 */
package app.network;

import org.json.JSONObject;

import app.login.ChannelActionCallback;
import app.network2.Config2;

public final class UpdateRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public UpdateRequest(JSONObject body, ChannelActionCallback listener, ChannelActionCallback errorListener)
    {
        super(Method.POST, Config2.updateUrl, body, listener, errorListener);
        fillHeaders(null);
    }
}
