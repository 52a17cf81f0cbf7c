/*
 * Joins a TextureView to its MediaPlayerWrapper. The surface callbacks give the wrapper a Surface
 * when the texture appears and take it back when the texture goes. An internal listener,
 * registered at construction, starts playback as soon as a video is prepared. play, stop and pause
 * go straight to the wrapper, and the small-screen flag is only stored for callers.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * The view the floating video plays in: a texture view with its MediaPlayerWrapper, which plays
 * once prepared.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    private final MediaPlayerWrapper mediaPlayer = new MediaPlayerWrapper();
    private boolean isSmallScreen;

    public VideoPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);
        // Added before any outside listener can be, so this one runs first on every event; only
        // its prepared callback acts.
        mediaPlayer.addListener(new MediaPlayerWrapper.MainThreadMediaPlayerListener() {
            @Override
            public void onVideoSizeChangedMainThread(int width, int height) {
            }

            @Override
            public void onVideoPreparedMainThread() {
                // This is what makes play start the video without a further call, since the
                // wrapper's play only prepares.
                mediaPlayer.start();
            }

            @Override
            public void onVideoCompletionMainThread() {
            }

            @Override
            public void onVideoStoppedMainThread() {
            }

            @Override
            public void onBufferingUpdateMainThread(int percent) {
            }

            @Override
            public void onErrorMainThread(int what, int extra) {
            }

            @Override
            public void onInfoMainThread(int what) {
            }
        });
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        mediaPlayer.addListener(listener);
    }

    public MediaPlayerWrapper getMediaPlayer() {
        return mediaPlayer;
    }

    /** Plays the video at url. */
    public void play(String url) {
        mediaPlayer.play(url);
    }

    public void stop() {
        mediaPlayer.stop();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    /** Whether the player is in its small floating form. */
    public void setIsSmallScreen(boolean isSmallScreen) {
        this.isSmallScreen = isSmallScreen;
    }

    public boolean isSmallScreen() {
        return isSmallScreen;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A new Surface wraps the texture each time it becomes available, for example after the
        // view is attached again.
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Detaches the player from the texture that is going away; returning true lets the view
        // release the SurfaceTexture itself.
        mediaPlayer.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
