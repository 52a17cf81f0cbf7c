/*
 * One shared instance is built once, with a margin of 16. get always returns that same object, and
 * its margin cannot change.
 */
package util;

/**
 * Measures of the story page that IndiatimesWebView lays its HTML out with, in CSS pixels (which a
 * WebView takes as dp): margin is the space kept on each side of embedded frames.
 */
public final class ScreenSpec {
    private static final ScreenSpec INSTANCE = new ScreenSpec(16);

    public final int margin;

    private ScreenSpec(int margin) {
        this.margin = margin;
    }

    public static ScreenSpec get() {
        return INSTANCE;
    }
}
