/*
 * Abstract base for Volley callbacks that receive JSON object replies. Subclasses implement
 * onResponse, and their error handlers call this onErrorResponse first, which prints the error's
 * stack trace when it is non-null.
 */
package app.login;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

public abstract class BaseJsonErrorListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError err) {
        Objects.toString(err);
        if (err != null) {
            err.printStackTrace();
            Throwable cause2 = err.getCause();
            String message = err.getMessage();
            if (err.networkResponse != null) {
                final int statusCode = err.networkResponse.statusCode;
            }
        }
    }
}
