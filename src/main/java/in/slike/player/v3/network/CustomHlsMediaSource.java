/*
 * Wraps ExoPlayer's HlsMediaSource.Factory in a builder that the player configures call by call
 * and then asks for one media source per item. Each setter passes its value to the wrapped factory
 * and returns this, so calls can be chained. Settings must be made before createMediaSource to
 * apply to the source it returns. The outer class cannot be instantiated; only its nested Factory
 * is used.
 */
package in.slike.player.v3.network;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/**
 * The SDK's HLS media source. Its factory builds ExoPlayer's HLS source with the settings the
 * player gives it. The chunk duration the player sets (1 for encrypted streams, else 3) is taken
 * but changes nothing here: what the SDK's own source did with it cannot be read from its callers.
 */
public final class CustomHlsMediaSource {
    private CustomHlsMediaSource() {
    }

    public static final class Factory {
        /**
         * The one ExoPlayer factory that collects every setting and creates every source of this
         * Factory.
         */
        private final HlsMediaSource.Factory factory;

        public Factory(DataSource.Factory dataSourceFactory) {
            factory = new HlsMediaSource.Factory(dataSourceFactory);
        }

        /**
         * The DRM session manager given for every media item.
         */
        public static DrmSessionManager provideDrmSessionManager(DrmSessionManager drmSessionManager, MediaItem mediaItem) {
            // Returns the same manager whatever the item, so all items share one DRM session
            // manager; the media item is not read.
            return drmSessionManager;
        }

        public Factory setAllowChunklessPreparation(boolean allowChunklessPreparation) {
            factory.setAllowChunklessPreparation(allowChunklessPreparation);
            return this;
        }

        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        public Factory setPlaylistParserFactory(HlsPlaylistParserFactory playlistParserFactory) {
            factory.setPlaylistParserFactory(playlistParserFactory);
            return this;
        }

        public Factory setChunkDur(int chunkDur) {
            // Returns this without touching the wrapped factory, so the call chain stays intact.
            return this;
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            // Each call builds a new source from the settings made so far, so a setter called
            // later affects only sources created after it.
            return factory.createMediaSource(mediaItem);
        }
    }
}
