/*
 * Sends a POST with a JSON body to a URI the caller gives. fillHeaders stores the caller's header
 * map, fills it with app, SDK and device details, and getHeaders returns it unchanged.
 */
package app.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.login.BaseJsonErrorListener;
import app.network2.DeviceInfo;
import sso.AppContext;
import com.android.volley.AuthFailureError;

public final class DeviceInfoRequest extends BaseRequest
{
    public Map<String, String> headers;

    @Override
    public final void fillHeaders(Map<String, String> headers)
    {
        // The map is kept as is, so entries added here land in the caller's own map, which must be
        // non-null.
        this.headers = headers;
        Context context = AppContext.state.context;
        String appVersionCode = DeviceInfo.getAppVersionCode(context);
        // Each put replaces any entry the caller already had under the same key.
        headers.put("appVersionCode", appVersionCode);
        String appVersion = DeviceInfo.getAppVersionName(context);
        headers.put("appVersion", appVersion);
        headers.put("sdkVersionCode", "3.0.17.4");
        headers.put("sdkVersion", "3");
        String deviceId = DeviceInfo.getDeviceId(context);
        headers.put("deviceId", deviceId);
        headers.put("platform", "android");
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError
    {
        return headers;
    }

    public DeviceInfoRequest(JSONObject body, BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers, String uri)
    {
        super(Method.POST, uri, body, listener, errorListener);
        fillHeaders(headers);
    }
}
