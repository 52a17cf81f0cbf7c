// Stand-in for ExoPlayer's media-session extension (not served); see the class comment.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's media-session extension (extension-mediasession), which no registry
 * here serves: only the members the video SDK calls. It publishes the player's timeline as the
 * session's queue, one item per window, described by {@link #getMediaDescription}.
 */
public abstract class TimelineQueueNavigator implements MediaSessionConnector.QueueNavigator {
    private final MediaSessionCompat mediaSession;

    public TimelineQueueNavigator(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public abstract MediaDescriptionCompat getMediaDescription(Player player, int windowIndex);

    @Override
    public void onTimelineChanged(Player player) {
        Timeline timeline = player.getCurrentTimeline();
        List<MediaSessionCompat.QueueItem> queue = new ArrayList<>();
        // Publishes every window; ExoPlayer's navigator publishes at most ten around the current
        // one by default.
        for (int i = 0; i < timeline.getWindowCount(); i++) {
            MediaDescriptionCompat description = getMediaDescription(player, i);
            if (description != null) queue.add(new MediaSessionCompat.QueueItem(description, i));
        }
        mediaSession.setQueue(queue);
    }
}
