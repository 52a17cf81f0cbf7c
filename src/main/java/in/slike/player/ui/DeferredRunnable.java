/*
 * Runs one of four deferred actions, chosen by kind, after casting target to the type that action
 * needs. Kind 0 calls hideControlOf on a PlayerControl, 1 calls pausePlayerNow on a CorePlayer and
 * 2 calls onStartPrerollWait on a view. Any other kind calls restorePortrait on the player
 * activity. A target whose type does not match its kind throws ClassCastException only when run
 * executes, not at construction.
 */
package in.slike.player.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.ixvevel.indiatimes.databinding.ActivityYoutubePlayerBinding;

import in.slike.player.ui.views.PlayerView;
import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3.tp.SlikeDMView;

import indiatimes.android.view.activity.YoutubePlayerActivity;

public final class DeferredRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

   @Override
   public final void run() {
        switch(this.kind) {
            case 0:
                PlayerControl.hideControlOf((PlayerControl)this.target);
                break;
            case 1:
                CorePlayer.pausePlayerNow((CorePlayer)this.target);
                break;
            case 2:
                SlikeDMView.onStartPrerollWait((SlikeDMView)this.target);
                break;
            // Every kind other than 0, 1 or 2 lands here, so an out-of-range kind runs the
            // portrait restore.
            default:
                restorePortrait((YoutubePlayerActivity)this.target);
                break;
        }

    }

    /**
     * Shows the system UI if the window has a decor view, sets the player to full width and the
     * height it first measured, then requests portrait orientation.
     */
    static final void restorePortrait(YoutubePlayerActivity activity) {
        Window window = activity.getWindow();
        View decorView = null;
        if (window != null) {
            decorView = window.getDecorView();
        }

        if (decorView != null) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        ActivityYoutubePlayerBinding binding = activity.binding;
        View playerView = (PlayerView)binding.d;
        ActivityYoutubePlayerBinding heightBinding = activity.binding;
        int firstMeasuredHeight = ((PlayerView)heightBinding.d).getFirstMeasuredHeight();
        playerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, firstMeasuredHeight));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
