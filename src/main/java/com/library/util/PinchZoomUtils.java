/*
 * Registers itself as an image view's touch listener and feeds every event to a scale detector and
 * a tap detector. The scale callback keeps the running zoom in mScale and applies each change to a
 * shared matrix, switching the view to matrix scaling the first time. The tap detector only
 * forwards confirmed single taps to the optional listener.
 */
package com.library.util;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Lets the user pinch an image view between its own size and a maximum scale, and reports single
 * taps on it.
 */
public class PinchZoomUtils implements View.OnTouchListener {

    private final ImageView mImageView;
    private final float mMaxScale;
    /**
     * Zoom relative to the image's matrix at the first pinch, kept between 1 and mMaxScale.
     */
    private float mScale = 1f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private OnSingleTapConfirmedlistener mListener;

    public PinchZoomUtils(ImageView imageView, float maxScale) {
        mImageView = imageView;
        mMaxScale = maxScale;
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The new scale is clamped first, and the matrix is then scaled by the
                        // ratio. At mScale 2, max 3 and a detector factor of 2, scale becomes 3
                        // and the matrix grows by 1.5. At a bound the ratio is 1 and nothing
                        // changes.
                        float scale = Math.max(1f, Math.min(mMaxScale, mScale * detector.getScaleFactor()));
                        float factor = scale / mScale;
                        mScale = scale;
                        // Until the view uses matrix scaling, its current image matrix, the fitted
                        // image, is copied in, so the first pinch starts from what is on screen
                        // rather than from the identity.
                        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
                            mMatrix.set(mImageView.getImageMatrix());
                        }
                        // Scaling about the pinch focus keeps the point between the fingers in
                        // place.
                        mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
                        mImageView.setImageMatrix(mMatrix);
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        if (mListener != null) {
                            mListener.onSingleClick();
                        }
                        return true;
                    }
                });
        // Replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
    }

    public void setOnSingleTapConfirmed(OnSingleTapConfirmedlistener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Returning true consumes every touch, so the view's own touch handling, such as a click
        // listener, does not run.
        return true;
    }

    public interface OnSingleTapConfirmedlistener {
        void onSingleClick();
    }
}
