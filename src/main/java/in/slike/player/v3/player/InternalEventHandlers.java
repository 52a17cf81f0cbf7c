/*
 * Holds static handlers for ExoPlayer events. Each takes the collector as its first argument,
 * followed by the event's values. Every method has an empty body, so calling any of them changes
 * neither the collector nor the player, and the arguments are ignored.
 */
package in.slike.player.v3.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Declares no fields, so these handlers keep no state between calls and can be called from any
 * context.
 */
public final class InternalEventHandlers {
    public static void onAudioAttributesChanged(IInternalEventCollector collector, AudioAttributes audioAttributes) {
    }

    public static void onPlaybackParametersChanged(IInternalEventCollector collector, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(IInternalEventCollector collector, int i) {
    }

    /**
     * The playback error is dropped here, so nothing is reported or retried from this handler.
     */
    public static void onPlayerError(IInternalEventCollector collector, ExoPlaybackException exoPlaybackException) {
    }

    public static void onPlayWhenReadyChanged(IInternalEventCollector collector, boolean z, int i) {
    }

    public static void onPositionDiscontinuity(IInternalEventCollector collector, int i) {
    }

    public static void onSurfaceSizeChanged(IInternalEventCollector collector, int i, int i2) {
    }

    /**
     * The timeline, the extra object and the int are all ignored, so timeline changes leave no
     * trace here.
     */
    public static void onTimelineChanged(IInternalEventCollector collector, Timeline timeline, Object obj, int i) {
    }

    /**
     * All four size values are ignored, including the float, so no aspect ratio is derived here.
     */
    public static void onVideoSizeChanged(IInternalEventCollector collector, int i, int i2, int i3, float f) {
    }

    public static void onVolumeChanged(IInternalEventCollector collector, float f) {
    }

    public static void onCues(IInternalEventCollector collector, List cues) {
    }

    public static void onMetadata(IInternalEventCollector collector, Metadata metadata) {
    }

    public static void onRepeatModeChanged(IInternalEventCollector collector, int i) {
    }

}
