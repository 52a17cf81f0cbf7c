/*
 * Toggles playback on the owning PlaybackView, pausing its player when isPlaying is set and
 * starting it otherwise. isPlaying is read fresh on each click.
 */
package playback;

import android.view.View;

public final class PlayPauseClickListener implements View.OnClickListener {
    public final PlaybackView owner;

    public PlayPauseClickListener(PlaybackView playbackView) {
        this.owner = playbackView;
    }

    public final void onClick(View view) {
        PlaybackView playbackView = this.owner;
        if (playbackView.isPlaying) {
            playbackView.player.pause();
        } else {
            playbackView.player.play();
        }
    }
}
