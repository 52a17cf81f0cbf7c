/*
 * Volley success listener that captures the url, listener, media status and stream at request time
 * and hands them, with the response body, to ConfigLoader.applyLoadStreamResult.
 */
package in.slike.player.v3core;

import com.android.volley.Response;

/**
 * Like UrlLoadCallback, but it also passes the requested url to ConfigLoader.applyLoadStreamResult.
 */
public final class UrlResultCallback implements Response.Listener {
    public final ConfigLoader configLoader;
    public final IMediaStatus mediaStatus;
    public final IStreamListener listener;
    public final Stream stream;
    public final String url;

    public UrlResultCallback(ConfigLoader configLoader, IMediaStatus mediaStatus, IStreamListener l, Stream stream, String url) {
        this.configLoader = configLoader;
        this.mediaStatus = mediaStatus;
        this.listener = l;
        this.stream = stream;
        this.url = url;
    }

    @Override
    public final void onResponse(Object it) {
         // The cast throws ClassCastException unless the request delivers a String response.
         this.configLoader.applyLoadStreamResult(this.url, this.listener, this.mediaStatus, this.stream, (String) it);
    }
}
