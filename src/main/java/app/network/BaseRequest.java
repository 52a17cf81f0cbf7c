/*
 * Only the headers differ from Volley's JsonObjectRequest. The constructor passes everything up,
 * and getHeaders returns whatever map fillHeaders last stored, so fillHeaders must be called
 * before the queue sends the request.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request of the sign-in layer: a JSON body (or none) to a URL, the JSON reply to the
 * listener and failures to the error listener, with the headers the request sets (fillHeaders).
 */
public class BaseRequest extends JsonObjectRequest {
    /**
     * The map starts empty, so without fillHeaders the request sends no headers of its own.
     */
    private Map<String, String> requestHeaders = new HashMap<>();

    public BaseRequest(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    /** Sends the given headers with the request; null sends none beyond Volley's own. */
    public void fillHeaders(Map<String, String> headers) {
        this.requestHeaders = headers == null ? new HashMap<>() : headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The stored map itself is returned, not a copy, so later changes the caller makes to it
        // still reach the request.
        return requestHeaders;
    }
}
