/*
 * A Volley error listener for image requests. It stores the target ImageView, its expected tag,
 * the hide flag and the error drawable id, and hands them to Volley.applyErrorState when the
 * request fails.
 */
package in.slike.player.v3core.utils;

import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ImageView view;
    public final String tag;
    public final boolean hideOnError;
    public final int errorResId;

    public ErrorResponseListener(final String tag, final ImageView imageView, int errorResId, boolean hideOnError) {
        this.view = imageView;
        this.tag = tag;
        this.hideOnError = hideOnError;
        this.errorResId = errorResId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error itself is passed through but not read, so every failure kind is handled the
        // same way.
        Volley.applyErrorState(view, tag, hideOnError, errorResId, error);
    }
}
