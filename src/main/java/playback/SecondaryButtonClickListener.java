/*
 * Passes each click on to the owner's secondaryListener, always handing over the owner's
 * secondaryButton whichever view was tapped.
 */
package playback;

import android.view.View;

public final class SecondaryButtonClickListener implements View.OnClickListener {
    public final PlaybackView owner;

    public SecondaryButtonClickListener(PlaybackView playbackView) {
        this.owner = playbackView;
    }

    public final void onClick(View view) {
        PlaybackView playbackView = this.owner;
        playbackView.secondaryListener.onClick(playbackView.secondaryButton);
    }
}
