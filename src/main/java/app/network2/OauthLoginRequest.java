/*
 * Sends an OAuth login as a Volley POST to the given URL, with the OAuth id, site id, access
 * token, channel and registration site as form fields. The same app-version, SDK and platform
 * fields also go out as headers. All values are fixed in the constructor. Volley builds the body
 * and headers only when the request runs, and at that moment both read the shared AppContext
 * context, which must be initialised by then.
 */
package app.network2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

import app.login.ResponseListener;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import sso.AppContext;

public final class OauthLoginRequest extends StringRequest {
    public final String oauthId;
    public final String siteId;
    public final String accessToken;
    public final String deviceId;
    public final String channel;
    public final String siteReg;

    /**
     * 额外的deviceId，长度大于1时覆盖deviceId
     */
    public final String extraDeviceId;

    /**
     * listener and errorListener are both ResponseListener, so one type receives the response
     * string as well as any Volley error.
     */
    public OauthLoginRequest(String loginUrl, ResponseListener listener,
                             ResponseListener errorListener, String oauthId, String siteId, String accessToken,
                             String deviceId, String channel, String siteReg) {
        super(Request.Method.POST, loginUrl, listener, errorListener);
        this.oauthId = oauthId;
        this.siteId = siteId;
        this.accessToken = accessToken;
        this.deviceId = deviceId;// 設備ID
        this.channel = channel;// 渠道號
        this.siteReg = siteReg;// register site
        this.extraDeviceId = "";
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        // The later unconditional put of DeviceInfo.getDeviceId replaces any earlier deviceId, so
        // that is the value the server receives.
        Map<String, String> params = new HashMap<String, String>();
        params.put("oauthId", oauthId);
        params.put("siteId", siteId);
        params.put("accessToken", accessToken);
        params.put("deviceId", deviceId);
        params.put("ssecreq", "yes");
        params.put("channel", channel);
        params.put("sitereg", siteReg);
        if (extraDeviceId != null && extraDeviceId.length() > 1) {
            params.put("deviceId", extraDeviceId);
        }
        // System
        Context context = AppContext.instance.context;
        params.put("appVersionCode", DeviceInfo.getAppVersionCode(context));
        params.put("appVersion", DeviceInfo.getAppVersionName(context));
        params.put("sdkVersionCode", "3.0.17.4");
        params.put("sdkVersion", "3");
        params.put("deviceId", DeviceInfo.getDeviceId(context));
        params.put("platform", "android");
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The header map is rebuilt on each call, and its values are read fresh from DeviceInfo
        // each time rather than cached.
        Map<String, String> headers = new HashMap<String, String>();
        // System
        Context context = AppContext.instance.context;
        headers.put("appVersionCode", DeviceInfo.getAppVersionCode(context));
        headers.put("appVersion", DeviceInfo.getAppVersionName(context));
        headers.put("sdkVersionCode", "3.0.17.4");
        headers.put("sdkVersion", "3");
        headers.put("deviceId", DeviceInfo.getDeviceId(context));
        headers.put("platform", "android");
        return headers;
    }
}
