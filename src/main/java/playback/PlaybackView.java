/*
 * Gives the control view's click listeners one object to read: the player, the play toggle's
 * state, the speed control, and two buttons each paired with the listener for its clicks. Every
 * field is final and set once by the constructor except isPlaying, the only value listeners can
 * change here. PlayState just wraps the toggle's ToggleState.
 */
package playback;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import controls.ToggleState;
import speed.SpeedControl;

/**
 * The embedded-video player's control view as its click listeners read it: the player it drives
 * and whether it plays, the play toggle and the panel fade, and the forward and secondary buttons
 * with the listeners their clicks go to.
 */
public final class PlaybackView {

    /** The play toggle's state. */
    public static final class PlayState {
        public final ToggleState toggle;

        public PlayState(ToggleState toggle) {
            this.toggle = toggle;
        }
    }

    public final YouTubePlayer player;
    /**
     * Not a constructor argument, so it starts false whatever the player is doing.
     */
    public boolean isPlaying;
    public final PlayState playState;
    public final SpeedControl speedControl;
    public final View forwardButton;
    public final View.OnClickListener forwardListener;
    public final View secondaryButton;
    public final View.OnClickListener secondaryListener;

    public PlaybackView(YouTubePlayer player, PlayState playState, SpeedControl speedControl,
                        View forwardButton, View.OnClickListener forwardListener,
                        View secondaryButton, View.OnClickListener secondaryListener) {
        this.player = player;
        this.playState = playState;
        this.speedControl = speedControl;
        this.forwardButton = forwardButton;
        this.forwardListener = forwardListener;
        this.secondaryButton = secondaryButton;
        this.secondaryListener = secondaryListener;
    }
}
