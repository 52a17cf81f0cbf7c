/*
 * Accepts a JSON reply and does nothing with it, while error replies go unchanged to the base
 * listener's handling.
 */
package app.login;

import java.util.Objects;

import org.json.JSONObject;

import com.android.volley.VolleyError;

public final class SilentResponseHandler extends BaseJsonErrorListener {

    @Override
    public final void onResponse(JSONObject data) {
        JSONObject r = (JSONObject) data;
        Objects.toString(r);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
