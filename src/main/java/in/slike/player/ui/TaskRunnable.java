/*
 * Runs one of three deferred actions, chosen by kind, after casting target to match. Kind 0 calls
 * runHide on a FullscreenPlayerActivity, 1 calls reprepareAndSeekNext on a CorePlayer, and any
 * other kind calls applyVolumeAndAutoplay on a view. A mismatched target throws ClassCastException
 * when run executes.
 */
package in.slike.player.ui;

import in.slike.player.v3.player.CorePlayer;
import in.slike.player.v3.tp.SlikeFBView;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

  @Override
  public final void run() {
        switch(this.kind) {
            case 0:
                FullscreenPlayerActivity.runHide((FullscreenPlayerActivity)this.target);
                break;
            case 1:
                CorePlayer.reprepareAndSeekNext((CorePlayer)this.target);
                break;
            default:
                SlikeFBView.applyVolumeAndAutoplay((SlikeFBView)this.target);
                break;
        }

    }
}
