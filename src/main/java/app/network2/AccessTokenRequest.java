/*
 * Builds a Volley POST that sends an access token, with stored login values and device and app
 * version data, as form parameters, and repeats the device data as HTTP headers. Volley calls
 * getHeaders and getParams when it sends the request, so both read the shared app context and the
 * saveUserLoginInfo preferences at that moment rather than at construction.
 */
package app.network2;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.ResponseListener;
import com.android.volley.toolbox.StringRequest;
import sso.AppContext;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;

public final class AccessTokenRequest extends StringRequest {

    /**
     * Set once by the constructor and read only by getParams; a null token goes into the parameter
     * map as a null value.
     */
    public final String accessToken;

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        Context context = AppContext.instance.context;
        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("appVersionCode", DeviceInfo.getAppVersionCode(context));
        headerParams.put("appVersion", DeviceInfo.getAppVersionName(context));
        headerParams.put("sdkVersionCode", "3.0.17.4");
        headerParams.put("sdkVersion", "3");
        headerParams.put("deviceId", DeviceInfo.getDeviceId(context));
        headerParams.put("platform", "android");
        return headerParams;
    }

    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Context context = AppContext.instance.context;
        // Keys absent from the preferences come back as null and are put into the parameter map
        // unchanged.
        String channel = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE)
                .getString("channel", null);
        String siteId = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE)
                .getString("siteId", null);
        String sitrReg = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE)
                .getString("channel", null);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("siteId", siteId);

        paramsMap.put("accessToken", accessToken);
        paramsMap.put("ssecreq", "yes");
        paramsMap.put("channel", channel);
        paramsMap.put("sitereg", sitrReg);
        paramsMap.put("appVersionCode", DeviceInfo.getAppVersionCode(context));
        paramsMap.put("appVersion", DeviceInfo.getAppVersionName(context));
        paramsMap.put("sdkVersionCode", "3.0.17.4");
        paramsMap.put("sdkVersion", "3");
        paramsMap.put("deviceId", DeviceInfo.getDeviceId(context));
        paramsMap.put("platform", "android");
        return paramsMap;
    }

    /**
     * The error listener comes first here, but StringRequest takes the success listener before the
     * error listener, so the super call swaps their order; one ResponseListener type fills both
     * roles.
     */
    public AccessTokenRequest(ResponseListener errorListener,
                              ResponseListener successResponseListener,
                              String urlStr, String accessToken) {
        // As a POST, getParams is sent as the form body.
        super(Request.Method.POST, urlStr, successResponseListener, errorListener);
        this.accessToken = accessToken;
    }

}
