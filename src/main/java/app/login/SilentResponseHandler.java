package app.login;

import java.util.Objects;

import org.json.JSONObject;

import x5.v_2;

/**
 * Accepts a reply without acting on it; errors pass to the base listener unchanged.
 */
public final class SilentResponseHandler extends BaseJsonErrorListener {

    @Override
    public final void onResponse(Object data) {
        JSONObject r = (JSONObject) data;
        Objects.toString(r);
    }

    @Override
    public final void onErrorResponse(v_2 error) {
        super.onErrorResponse(error);
    }
}
