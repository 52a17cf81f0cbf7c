// Stand-in for the audience-measurement SDK (not served). It keeps the app context and the
// current activity name and measures nothing.
package com.comscore.analytics;

import android.content.Context;

/** The measurement calls; each one records nothing. */
public class comScore {

    private static final Core CORE = new Core();

    public static void setAppContext(Context context) {
        CORE.context = context;
    }

    /**
     * Schedules nothing in this stub, unlike comScore, which sends periodic measurement updates at
     * this interval.
     */
    public static void enableAutoUpdate(int intervalSeconds, boolean foregroundOnly) {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }

    public static void onUxActive() {
    }

    public static void onUxInactive() {
    }

    public static Core getCore() {
        return CORE;
    }

    /** The SDK's state. */
    public static class Core {
        Context context;
        String currentActivityName;

        public void setCurrentActivityName(String name) {
            currentActivityName = name;
        }
    }
}
