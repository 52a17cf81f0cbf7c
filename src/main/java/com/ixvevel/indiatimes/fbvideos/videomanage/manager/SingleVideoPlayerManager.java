/*
 * Keeps the one view that is playing. playNewVideo stops that view, records the new view and
 * starts it, then tells the listener; stopAnyPlayback stops the recorded view and forgets it.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.manager;

import com.ixvevel.indiatimes.fbvideos.videomanage.meta.MetaData;
import com.ixvevel.indiatimes.fbvideos.videomanage.ui.VideoPlayerView;

/** Plays one video at a time: a new one stops the one playing. */
public class SingleVideoPlayerManager implements VideoPlayerManager<MetaData> {

    private final PlayerItemChangeListener playerItemChangeListener;
    /**
     * Null while nothing plays; only playNewVideo sets it and only stopAnyPlayback clears it.
     */
    private VideoPlayerView currentPlayer;

    public SingleVideoPlayerManager(PlayerItemChangeListener playerItemChangeListener) {
        this.playerItemChangeListener = playerItemChangeListener;
    }

    @Override
    public void playNewVideo(MetaData currentItemMetaData, VideoPlayerView videoPlayerView, String videoUrl) {
        // Runs first so the old view stops before the new one starts, even when both are the same
        // view.
        stopAnyPlayback();
        currentPlayer = videoPlayerView;
        videoPlayerView.play(videoUrl);
        if (playerItemChangeListener != null) {
            playerItemChangeListener.onPlayerItemChanged(currentItemMetaData);
        }
    }

    @Override
    public void stopAnyPlayback() {
        if (currentPlayer != null) {
            currentPlayer.stop();
            currentPlayer = null;
        }
    }
}
