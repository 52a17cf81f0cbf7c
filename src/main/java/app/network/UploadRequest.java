/*
 * Builds a POST to the configured upload URL with the given JSON body. The caller's header map is
 * handed, unchanged here, to the base fillHeaders.
 */
package app.network;

import java.util.HashMap;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class UploadRequest extends BaseRequest
{
    public static final int   FLAGS_NONE  = 0;

    public UploadRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers)
    {
        super(Method.POST, Config2.uploadUrl, body, listener, errorListener);
        fillHeaders(headers);
    }
}
