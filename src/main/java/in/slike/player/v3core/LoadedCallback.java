package in.slike.player.v3core;

import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

/**
 * Holds the request context so ConfigLoader.applyAuthUserResult gets the config, stream, status and
 * listener along with the loaded data or error.
 */
public final class LoadedCallback implements IGenericListener {
    public final ConfigLoader configLoader;
    public final MediaConfig config;
    public final Stream stream;
    public final IMediaStatus mediaStatus;
    public final IStreamListener listener;

    public LoadedCallback(ConfigLoader configLoader,Stream stream, MediaConfig config,IMediaStatus mediaStatus,IStreamListener listener) {
        this.configLoader=configLoader;
        this.listener = listener;
        this.config =config;
        this.stream=stream;
        this.mediaStatus=mediaStatus;
    }
    @Override
    public final void onLoaded(Object data, SAException error) {
        this.configLoader.applyAuthUserResult(this.listener, this.config, this.stream, this.mediaStatus, data, error);
    }
}
