/*
 * Runs one of two deferred actions, chosen by id: 0 plays the previous CorePlayer item, and any
 * other id starts a MediaLoader load. The target must match that type or run throws
 * ClassCastException.
 */
package in.slike.player.v3.player;

import in.slike.player.v3core.medialoader.MediaLoader;

public final class LoaderRunnable implements Runnable {
    public final int id;
    public final Object target;

    public LoaderRunnable(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                CorePlayer.playPreviousNow((CorePlayer) this.target);
                return;
            default:
                MediaLoader.loadNow((MediaLoader) this.target);
                return;
        }
    }
}
