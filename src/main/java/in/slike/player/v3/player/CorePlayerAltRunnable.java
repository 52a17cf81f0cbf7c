/*
 * Runs one of two deferred CorePlayer actions, chosen by id: 0 resumes ad playback, and any other
 * value, including negatives, starts playback now.
 */
package in.slike.player.v3.player;

public final class CorePlayerAltRunnable implements Runnable {
    public final int id;
    public final CorePlayer player;

    public CorePlayerAltRunnable(CorePlayer corePlayer, int i) {
        this.id = i;
        this.player = corePlayer;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                CorePlayer.resumePlayAd(this.player);
                return;
            default:
                CorePlayer.playNow(this.player);
                return;
        }
    }
}
