/*
 * get builds the one instance lazily from Resources.getSystem(), so the system display's density
 * is used rather than an activity's configuration, and the factor is never updated afterwards.
 */
package app.util.ui;

import android.content.res.Resources;

/**
 * The screen's density as a whole factor (3 on a 480dpi screen), for the places that size views
 * as a count of dp times the factor. Read once, on first use.
 */
public final class ScreenMetrics {
    private static ScreenMetrics instance;

    /** Pixels per dp, rounded to a whole number. */
    public final int scale;

    /** The same factor, under the name the embed callbacks read. */
    public final int density;

    private ScreenMetrics(int scale) {
        this.scale = scale;
        this.density = scale;
    }

    public static ScreenMetrics get() {
        if (instance == null) {
            // Math.round, then max(1, …): 2.625 becomes 3, 1.5 becomes 2, and a density that
            // rounds to 0 is raised to 1, so sizes made from it never collapse to zero.
            instance = new ScreenMetrics(Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density)));
        }
        return instance;
    }
}
