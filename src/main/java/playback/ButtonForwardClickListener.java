/*
 * Passes each click on to the owner's forwardListener, always handing over the owner's
 * forwardButton instead of the view that was tapped.
 */
package playback;

import android.view.View;

public final class ButtonForwardClickListener implements View.OnClickListener {
    public final PlaybackView owner;

    public ButtonForwardClickListener(PlaybackView playbackView) {
        this.owner = playbackView;
    }

    public final void onClick(View view) {
        PlaybackView playbackView = this.owner;
        playbackView.forwardListener.onClick(playbackView.forwardButton);
    }
}
