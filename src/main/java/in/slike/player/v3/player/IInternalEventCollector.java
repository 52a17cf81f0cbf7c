/*
 * Combines ExoPlayer's player, text, metadata, audio, video and analytics listener interfaces into
 * one package-private type, so a single object can be registered for all of them. The callbacks
 * redeclared here become abstract again, so an implementer must supply each one even where a
 * parent interface provides a default body.
 */
package in.slike.player.v3.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.List;

interface IInternalEventCollector extends Player.EventListener, TextOutput, MetadataOutput, AudioListener, VideoListener, AnalyticsListener {

    @Override
    void onSurfaceSizeChanged(int width, int height);

    @Override
    void onCues(List<Cue> cues);

    @Override
    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    @Override
    void onAudioAttributesChanged(AudioAttributes audioAttributes);

    void onAudioSessionId(int sessionId);

    @Override
    void onVolumeChanged(float volume);

    @Override
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    @Override
    void onRepeatModeChanged(int repeatMode);

    @Override
    void onPlayerError(ExoPlaybackException error);

    @Override
    void onPositionDiscontinuity(int reason);

    @Override
    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    @Override
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);

    @Override
    void onMetadata(Metadata metadata);
}
