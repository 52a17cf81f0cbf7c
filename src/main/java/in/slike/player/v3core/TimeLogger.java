/*
 * Process-wide singleton around one Android TimingLogger. Callers add named splits, and both reset
 * overloads first dump the collected splits to the log before clearing them.
 */
package in.slike.player.v3core;

import android.util.TimingLogger;

public final class TimeLogger {
    private TimingLogger timingLogger = null;
    /**
     * Volatile so that a thread reading a non-null reference in get() sees a fully constructed
     * instance.
     */
    private static volatile TimeLogger __instance;
    private TimeLogger() {
        if (__instance != null) {
            throw new RuntimeException("Use get() method to get the single instance of this class.");
        }

        timingLogger = new TimingLogger("slv3timing","SLV3");
    }

    public static TimeLogger get() {
        // The null check is repeated inside the lock, so only one thread constructs the instance.
        if (__instance == null) {
            synchronized (TimeLogger.class) {
                if (__instance == null) {
                    __instance = new TimeLogger();
                }
            }
        }
        return __instance;
    }

    public void reset() {
        timingLogger.dumpToLog();
        timingLogger.reset();
    }

    public void reset(String tag, String label) {
        timingLogger.dumpToLog();
        timingLogger.reset(tag, label);
    }

    public void addSplit(String splitName) {
        timingLogger.addSplit(splitName);
    }

    public void addSplitAndDump(String splitName) {
        timingLogger.addSplit(splitName);
        timingLogger.dumpToLog();
    }

    public TimingLogger getTimingLogger() {
        return timingLogger;
    }
}
