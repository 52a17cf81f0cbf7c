/*
 * Wraps one MediaPlayer that is created with the wrapper and reused for every video. play resets
 * the player, sets the url and prepares it in the background. The prepared callback sets a flag
 * that gates start, pause, seek and the getters, and stop clears that flag before resetting. Every
 * player callback goes to all registered listeners. Only the stopped event is posted to the main
 * looper; the others run on whatever thread the player calls back on.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.ui;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * A media player for one video at a time, telling its listeners on the main thread when the video
 * is prepared, sized, buffering, finished, stopped or failed.
 */
public class MediaPlayerWrapper {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MainThreadMediaPlayerListener> listeners = new ArrayList<MainThreadMediaPlayerListener>();
    /**
     * True only from the prepared callback to the next stop; every control call and getter checks
     * it, so none reaches the player before preparation finishes.
     */
    private boolean prepared;

    MediaPlayerWrapper() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Set before the listeners run, so a listener that calls start, as
                // VideoPlayerView's does, finds the player ready.
                prepared = true;
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onVideoPreparedMainThread();
                }
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onVideoSizeChangedMainThread(width, height);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onVideoCompletionMainThread();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onBufferingUpdateMainThread(percent);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onErrorMainThread(what, extra);
                }
                // Returning true marks the error as handled, so the player does not go on to call
                // the completion listener.
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                for (MainThreadMediaPlayerListener listener : copy()) {
                    listener.onInfoMainThread(what);
                }
                return false;
            }
        });
    }

    /**
     * Iterating this snapshot lets a listener register another one during a callback without a
     * concurrent-modification error.
     */
    private List<MainThreadMediaPlayerListener> copy() {
        return new ArrayList<MainThreadMediaPlayerListener>(listeners);
    }

    void addListener(MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
    }

    void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    /** Starts preparing the video at url; it plays once prepared. */
    void play(String url) {
        // Resets first, because setDataSource is only accepted on an idle player; if a video was
        // prepared, its stopped event is also sent.
        stop();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            for (MainThreadMediaPlayerListener listener : copy()) {
                listener.onErrorMainThread(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    /** Stops and resets the player, if it holds a video. */
    void stop() {
        // Read before clearing, so the stopped event goes out only when a video had finished
        // preparing; stopping during preparation, or stopping twice, sends nothing.
        boolean hadVideo = prepared;
        prepared = false;
        mediaPlayer.reset();
        if (hadVideo) {
            // Posted rather than called directly, so listeners run on the main thread after this
            // call returns, by which time a following play may already have begun.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (MainThreadMediaPlayerListener listener : copy()) {
                        listener.onVideoStoppedMainThread();
                    }
                }
            });
        }
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        // isPlaying is checked too, so pausing a video that is already paused or finished does
        // nothing.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void seekToPosition(int position) {
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public int getDuration() {
        // Both getters give 0 while nothing is prepared, for example just after stop or during
        // preparation.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Told of the player's events, on the main thread. */
    public interface MainThreadMediaPlayerListener {
        void onVideoSizeChangedMainThread(int width, int height);

        void onVideoPreparedMainThread();

        void onVideoCompletionMainThread();

        void onVideoStoppedMainThread();

        void onBufferingUpdateMainThread(int percent);

        void onErrorMainThread(int what, int extra);

        void onInfoMainThread(int what);
    }
}
