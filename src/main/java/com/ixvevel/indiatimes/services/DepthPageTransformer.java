package com.ixvevel.indiatimes.services;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer: pages on the left stay in place at full size, and the page coming in from the
 * right fades and grows.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        // Position is relative to the current page: 0 is centred, -1 is one page left, 1 is one
        // page right.
        if (position < -1) { // [-Infinity,-1).
            // off screen left
            view.setAlpha(0f);

        } else if (position <= 0) { // [-1,0].
            // Resets all properties, because the same view may have been faded or scaled while it
            // was at a positive position.
            view.setAlpha(1f);
            // keep page centred
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);

        } else if (position <= 1) { // (0,1]
            // change opacity while swiping left
            view.setAlpha(1 - position);

            // make it appear as if view above the view in front is fixed
            view.setTranslationX(pageWidth * -position);

            // scale down view above view in front while dragging left
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // off screen right
            view.setAlpha(0f);
        }
    }
}
