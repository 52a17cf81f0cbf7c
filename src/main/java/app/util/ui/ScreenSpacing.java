/*
 * get computes the unit once through CoroutineScopeFactory.dpToPx(1) and returns that same
 * instance from then on, so later density changes are not picked up.
 */
package app.util.ui;

import common.CoroutineScopeFactory;

/**
 * The screen's spacing unit: one dp in pixels. Layout code spaces views in multiples of it.
 */
public final class ScreenSpacing {
    private static ScreenSpacing instance;

    public final int unit;

    private ScreenSpacing(int unit) {
        this.unit = unit;
    }

    public static ScreenSpacing get() {
        if (instance == null) {
            instance = new ScreenSpacing(CoroutineScopeFactory.dpToPx(1));
        }
        return instance;
    }
}
