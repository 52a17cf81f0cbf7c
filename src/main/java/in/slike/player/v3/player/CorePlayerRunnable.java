/*
 * Runs one of two deferred CorePlayer actions, chosen by id: 0 resumes play-when-ready, and any
 * other value, including negatives, plays the next item now.
 */
package in.slike.player.v3.player;

public final class CorePlayerRunnable implements Runnable {
    public final int id;
    public final CorePlayer player;

    public CorePlayerRunnable(CorePlayer corePlayer, int i) {
        this.id = i;
        this.player = corePlayer;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                CorePlayer.resumePlayWhenReady(this.player);
                return;
            default:
                CorePlayer.playNextNow(this.player);
                return;
        }
    }
}
