/*
 * Builds a POST to the configured login URL with the given JSON body. It supplies no header map,
 * only null to fillHeaders.
 */
package app.network;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;

public final class LoginRequest extends BaseRequest
{
    public LoginRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener)
    {
        super(Method.POST, Config2.loginUrl, body, listener, errorListener);
        fillHeaders(null);
    }
}
