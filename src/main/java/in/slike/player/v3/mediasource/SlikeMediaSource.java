/*
 * Wraps another ExoPlayer MediaSource and reports loaded stream data to the caller. The
 * constructor asks the shared ConfigLoader to load stream data for the media config's id, then
 * passes the resulting Stream or SAException to the caller's listener. Every MediaSource method
 * forwards unchanged to the mediaSource field. That field is the wrapper's only state, so prepare,
 * enable, createPeriod, release and listener calls reach the inner source in the order the player
 * makes them.
 */
package in.slike.player.v3.mediasource;

import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import in.slike.player.v3core.ConfigLoader;
import in.slike.player.v3core.IStreamListener;
import in.slike.player.v3core.Stream;
import in.slike.player.v3core.configs.MediaConfig;
import in.slike.player.v3core.utils.SAException;

import java.io.IOException;

public final class SlikeMediaSource implements MediaSource {

    /**
     * Inner source that each overridden method delegates to; it starts as null.
     */
    private MediaSource mediaSource = null;

    public SlikeMediaSource(MediaConfig mediaConfig, String traceId, boolean needBkgPlay, boolean isDvrBlock, IStreamListener listener) {
        // Only the media config's id identifies what to load; the first argument given to
        // loadStreamData is null.
        ConfigLoader.get().loadStreamData(null, mediaConfig.getId() , new IStreamListener() {
            @Override
            public void onStreamLoaded(Stream stream, SAException exception) {
                // The null check lets a caller pass no listener; the load result is then dropped.
                if (listener != null) {
                    listener.onStreamLoaded(stream, exception);
                }
            }
        });
    }

    @Override
    public void addDrmEventListener(Handler handler, DrmSessionEventListener drmSessionEventListener) {
        mediaSource.addDrmEventListener(handler, drmSessionEventListener);
    }

    @Override
    public void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener) {
        mediaSource.addEventListener(handler, mediaSourceEventListener);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long j) {
        return mediaSource.createPeriod(id, allocator, j);
    }

    @Override
    public void disable(MediaSourceCaller mediaSourceCaller) {
        mediaSource.disable(mediaSourceCaller);
    }

    @Override
    public void enable(MediaSourceCaller mediaSourceCaller) {
        mediaSource.enable(mediaSourceCaller);
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public Object getTag() {
        return mediaSource.getTag();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        mediaSource.maybeThrowSourceInfoRefreshError();
    }

    /**
     * Preparation and the transfer listener go straight to the inner source, so its timeline is
     * what the player sees.
     */
    @Override
    public void prepareSource(MediaSourceCaller mediaSourceCaller, TransferListener transferListener) {
        mediaSource.prepareSource(mediaSourceCaller, transferListener);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod);
    }

    @Override
    public void releaseSource(MediaSourceCaller mediaSourceCaller) {
        mediaSource.releaseSource(mediaSourceCaller);
    }

    @Override
    public void removeDrmEventListener(DrmSessionEventListener drmSessionEventListener) {
        mediaSource.removeDrmEventListener(drmSessionEventListener);
    }

    @Override
    public void removeEventListener(MediaSourceEventListener mediaSourceEventListener) {
        mediaSource.removeEventListener(mediaSourceEventListener);
    }
}
