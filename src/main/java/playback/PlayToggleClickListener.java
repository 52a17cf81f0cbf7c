/*
 * Flips the toggle held in the owner's play state: an active toggle is deactivated and an inactive
 * one activated, reading active on each click.
 */
package playback;

import android.view.View;

import controls.ToggleState;

public final class PlayToggleClickListener implements View.OnClickListener {
    public final PlaybackView owner;

    public PlayToggleClickListener(PlaybackView playbackView) {
        this.owner = playbackView;
    }

    public final void onClick(View view) {
        ToggleState toggle = this.owner.playState.toggle;
        if (toggle.active) {
            toggle.deactivate();
        } else {
            toggle.activate();
        }
    }
}
