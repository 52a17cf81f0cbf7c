package in.slike.player.v3core;

import com.android.volley.Response;

/**
 * Forwards the loaded response text to ConfigLoader.fetchKeyIVResult with the captured
 * context; the argument is cast to String.
 */
public final class UrlLoadCallback implements Response.Listener {
    public final ConfigLoader configLoader;
    public final Stream stream;
    public final IStreamListener listener;
    public final IMediaStatus mediaStatus;

    public UrlLoadCallback(ConfigLoader configLoader,Stream  stream,IStreamListener l,IMediaStatus mediaStatus) {
        this.configLoader = configLoader;
        this.stream =stream;
        this.listener = l;
        this.mediaStatus = mediaStatus;
    }
    @Override
    public final void onResponse(Object it) {
        this.configLoader.fetchKeyIVResult(this.mediaStatus, this.listener, this.stream, (String)it);
    }
}
