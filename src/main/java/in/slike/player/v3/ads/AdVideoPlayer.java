/*
 * Implements IMA's VideoAdPlayer on a VideoView placed in the ad container. IMA calls loadAd, then
 * playAd, pauseAd and stopAd, and polls getAdProgress. The VideoView's prepared, completion and
 * error events are passed to every registered callback with the ad last loaded. Callbacks are
 * registered by IMA through addCallback and cleared on release.
 */
package in.slike.player.v3.ads;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * The player of IMAAdView's linear ads: a VideoView added to the ad container plays the ad media
 * IMA picks and tells IMA's callbacks when it loads, plays, pauses, ends or fails.
 */
public final class AdVideoPlayer implements VideoAdPlayer {
    /**
     * Callbacks get events in the order they were added.
     */
    private final List<VideoAdPlayerCallback> callbacks = new ArrayList<>();
    private final VideoView videoView;
    /**
     * MediaPlayer events carry no ad info, so loadAd stores the ad here for the prepared,
     * completion and error callbacks.
     */
    private AdMediaInfo current;

    public AdVideoPlayer(ViewGroup adContainer) {
        videoView = new VideoView(adContainer.getContext());
        // Fills the whole ad container.
        adContainer.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            for (VideoAdPlayerCallback callback : callbacks) callback.onLoaded(current);
        });
        videoView.setOnCompletionListener(mp -> {
            for (VideoAdPlayerCallback callback : callbacks) callback.onEnded(current);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            for (VideoAdPlayerCallback callback : callbacks) callback.onError(current);
            // True marks the error handled, so VideoView neither shows its own error dialog nor
            // fires the completion listener as well.
            return true;
        });
    }

    @Override
    public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        // Stored before setVideoURI, so the onLoaded that follows preparation reports this ad.
        current = adMediaInfo;
        videoView.setVideoURI(Uri.parse(adMediaInfo.getUrl()));
    }

    @Override
    public void playAd(AdMediaInfo adMediaInfo) {
        videoView.start();
        // onPlay is reported right after start, before the video has necessarily begun rendering.
        for (VideoAdPlayerCallback callback : callbacks) callback.onPlay(adMediaInfo);
    }

    @Override
    public void pauseAd(AdMediaInfo adMediaInfo) {
        videoView.pause();
        for (VideoAdPlayerCallback callback : callbacks) callback.onPause(adMediaInfo);
    }

    @Override
    public void stopAd(AdMediaInfo adMediaInfo) {
        // Stops playback without telling the callbacks.
        videoView.stopPlayback();
    }

    @Override
    public void release() {
        videoView.stopPlayback();
        // Cleared callbacks mean later VideoView events reach no one.
        callbacks.clear();
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Before preparation VideoView reports no positive duration, so IMA gets not-ready instead
        // of a zero-length progress.
        if (current == null || videoView.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Position and duration in ms, e.g. 5000 of 15000 means a third of the ad played.
        return new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getDuration());
    }

    @Override
    public int getVolume() {
        // A fixed full volume is always reported, whatever the device volume.
        return 100;
    }
}
