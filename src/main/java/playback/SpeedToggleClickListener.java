/*
 * Sets the owner's speed control to 0.0 when it is enabled and to 1.0 otherwise, reading enabled
 * fresh on each click.
 */
package playback;

import android.view.View;

import speed.SpeedControl;

public final class SpeedToggleClickListener implements View.OnClickListener {
    public final PlaybackView owner;

    public SpeedToggleClickListener(PlaybackView playbackView) {
        this.owner = playbackView;
    }

    public final void onClick(View view) {
        SpeedControl control = this.owner.speedControl;
        float value;
        if (control.enabled) {
            value = 0.0f;
        } else {
            value = 1.0f;
        }
        control.setValue(value);
    }
}
