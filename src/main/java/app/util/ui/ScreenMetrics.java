package app.util.ui;

import android.content.res.Resources;

/**
 * The screen's density as a whole-number multiplier (scale, also read as density): a size in dp
 * times it gives pixels.
 */
public final class ScreenMetrics {
    public final int scale;
    public final int density;

    private ScreenMetrics(int scale) {
        this.scale = scale;
        this.density = scale;
    }

    public static ScreenMetrics get() {
        return new ScreenMetrics(Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density)));
    }
}
