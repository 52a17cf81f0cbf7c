// Stand-in for ExoPlayer's media-session extension (not served); see the class comment.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer's media-session extension (extension-mediasession), which no registry
 * here serves: only the members the video SDK calls. It connects a player to a media session:
 * the session's play, pause, seek, skip and stop commands drive the player, and the player's
 * state, position, metadata (from the metadata provider) and queue (from the queue navigator)
 * are published on the session.
 */
public final class MediaSessionConnector {

    /** Gives the metadata of the current item. */
    public interface MediaMetadataProvider {
        MediaMetadataCompat getMetadata(Player player);
    }

    /** Prepares media on request of the session; the SDK sets none. */
    public interface PlaybackPreparer {
    }

    /** Publishes the player's queue on the session. */
    public interface QueueNavigator {
        void onTimelineChanged(Player player);
    }

    public final MediaSessionCompat mediaSession;

    @Nullable
    private Player player;
    @Nullable
    private MediaMetadataProvider mediaMetadataProvider;
    @Nullable
    private QueueNavigator queueNavigator;
    @Nullable
    private PlaybackPreparer playbackPreparer;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player p, Player.Events events) {
            if (events.contains(Player.EVENT_TIMELINE_CHANGED) && queueNavigator != null)
                queueNavigator.onTimelineChanged(p);
            invalidate();
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                // Only calls play; ExoPlayer's connector first prepares an idle player and seeks
                // an ended one back to its start.
                if (player != null) player.play();
            }

            @Override
            public void onPause() {
                if (player != null) player.pause();
            }

            @Override
            public void onSeekTo(long pos) {
                if (player != null) player.seekTo(pos);
            }

            @Override
            public void onSkipToNext() {
                // Goes straight to the player; in ExoPlayer's connector skips go to the queue
                // navigator and do nothing without one.
                if (player != null) player.next();
            }

            @Override
            public void onSkipToPrevious() {
                if (player != null) player.previous();
            }

            @Override
            public void onStop() {
                if (player != null) player.stop();
            }
        });
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
            if (queueNavigator != null) queueNavigator.onTimelineChanged(player);
        }
        invalidate();
    }

    public void setPlaybackPreparer(@Nullable PlaybackPreparer playbackPreparer) {
        // Only stored here; ExoPlayer's connector calls the preparer for the session's prepare and
        // play-from requests.
        this.playbackPreparer = playbackPreparer;
    }

    public void setQueueNavigator(@Nullable QueueNavigator queueNavigator) {
        this.queueNavigator = queueNavigator;
        if (queueNavigator != null && player != null) queueNavigator.onTimelineChanged(player);
    }

    public void setMediaMetadataProvider(@Nullable MediaMetadataProvider mediaMetadataProvider) {
        this.mediaMetadataProvider = mediaMetadataProvider;
        invalidate();
    }

    /** Publishes the player's state and the current metadata on the session. */
    private void invalidate() {
        Player p = player;
        if (p == null) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f).build());
            return;
        }
        int state;
        switch (p.getPlaybackState()) {
            case Player.STATE_BUFFERING:
                state = p.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_READY:
                state = p.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                break;
            case Player.STATE_ENDED:
                state = PlaybackStateCompat.STATE_STOPPED;
                break;
            default:
                state = PlaybackStateCompat.STATE_NONE;
        }
        // All seven actions are always offered here; ExoPlayer's connector offers only those the
        // player and queue navigator support.
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                | PlaybackStateCompat.ACTION_STOP;
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, p.getCurrentPosition(), p.isPlaying() ? p.getPlaybackParameters().speed : 0f)
                .build());
        if (mediaMetadataProvider != null) mediaSession.setMetadata(mediaMetadataProvider.getMetadata(p));
    }
}
