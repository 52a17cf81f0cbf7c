/*
 * Sets a view's translation at once, not over time; each setter returns the same wrapper so calls
 * chain, and the values replace the view's offsets rather than adding to them.
 */
package com.ixvevel.indiatimes.fbvideos.videomanage.controller;

import android.view.View;

/** Moves a view: ViewAnimator.putOn(view).translationX(x).translationY(y). */
public class ViewAnimator {

    private final View view;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator putOn(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationX(float x) {
        view.setTranslationX(x);
        return this;
    }

    public ViewAnimator translationY(float y) {
        view.setTranslationY(y);
        return this;
    }
}
