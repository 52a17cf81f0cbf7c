/*
 * Sends a POST with no body to the configured data-with-headers URL. The headers are a map the
 * caller supplies, filled with app, SDK and device details. The constructor fills that map, and
 * getHeaders returns the same object.
 */
package app.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.BaseJsonErrorListener;
import app.network2.Config2;
import app.network2.DeviceInfo;
import sso.AppContext;
import com.android.volley.AuthFailureError;

public final class DataRequestWithHeaders extends BaseRequest
{
    public Map<String, String> headers;

    @Override
    public final void fillHeaders(Map<String, String> headers)
    {
        // The caller's map is kept as is, not copied, so later changes to it show up in
        // getHeaders. It must be non-null because put is called on it.
        this.headers = headers;
        Context context = AppContext.state.context;
        String appVersionCode = DeviceInfo.getAppVersionCode(context);
        headers.put("appVersionCode", appVersionCode);
        String appVersion = DeviceInfo.getAppVersionName(context);
        headers.put("appVersion", appVersion);
        headers.put("sdkVersionCode", "3.0.17.4");
        headers.put("sdkVersion", "3");
        String deviceId = DeviceInfo.getDeviceId(context);
        headers.put("deviceId", deviceId);
        headers.put("platform", "android");
        // This getData entry is the only one missing from DeviceInfoRequest's otherwise identical
        // set.
        headers.put("getData", "true");
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError
    {
        return headers;
    }

    public DataRequestWithHeaders(BaseJsonErrorListener listener, BaseJsonErrorListener errorListener,
            final HashMap headers)
    {
        super(Method.POST, Config2.dataWithHeadersUrl, null, listener, errorListener);
        fillHeaders(headers);
    }
}
