/*
 * Scroller that multiplies every requested scroll duration by a settable factor, so callers can
 * slow down or speed up scrolling.
 */
package com.ixvevel.indiatimes.animationhelper;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class CustomDurationScroller extends Scroller {

    private double scrollFactor = 1.0;

    public CustomDurationScroller(Context context) {
        super(context);
    }

    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollDurationFactor(double scrollFactor){
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy,
                            int duration) {
        // A factor of 2.0 turns a 250 ms scroll into 500 ms; the int cast truncates, and the
        // default factor of 1.0 leaves durations unchanged.
        super.startScroll(startX, startY, dx, dy, (int)(duration * scrollFactor));
    }
}
