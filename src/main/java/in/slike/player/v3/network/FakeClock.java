/*
 * Implements ExoPlayer's Clock either by passing through to the system clocks or by returning the
 * three readings taken at construction. The constructor takes all three start values together, so
 * a clock that does not advance reports one consistent instant. Handler creation and thread
 * blocking always go to Clock.DEFAULT, whatever the mode.
 */
package in.slike.player.v3.network;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;

/**
 * The clock given to the player's bandwidth meter and analytics. An auto-advancing clock moves
 * with the system clock; one that does not stands still at the time it was made.
 */
public final class FakeClock implements Clock {
    /**
     * Fixed at construction; a clock cannot be switched between modes later.
     */
    private final boolean isAutoAdvancing;
    private final long startTimeMs;
    private final long startElapsedMs;
    private final long startUptimeMs;

    public FakeClock(boolean isAutoAdvancing) {
        this.isAutoAdvancing = isAutoAdvancing;
        // Taken even for an auto-advancing clock, which never reads them.
        this.startTimeMs = System.currentTimeMillis();
        this.startElapsedMs = SystemClock.elapsedRealtime();
        this.startUptimeMs = SystemClock.uptimeMillis();
    }

    @Override
    public long currentTimeMillis() {
        return isAutoAdvancing ? System.currentTimeMillis() : startTimeMs;
    }

    @Override
    public long elapsedRealtime() {
        return isAutoAdvancing ? SystemClock.elapsedRealtime() : startElapsedMs;
    }

    @Override
    public long uptimeMillis() {
        return isAutoAdvancing ? SystemClock.uptimeMillis() : startUptimeMs;
    }

    @Override
    public HandlerWrapper createHandler(Looper looper, @Nullable Handler.Callback callback) {
        // The handlers come from the default clock, so their posted messages follow real time even
        // when this clock stands still.
        return Clock.DEFAULT.createHandler(looper, callback);
    }

    @Override
    public void onThreadBlocked() {
        Clock.DEFAULT.onThreadBlocked();
    }
}
