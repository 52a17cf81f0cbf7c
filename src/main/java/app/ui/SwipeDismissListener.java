/*
 * Touch listener that lets a view be dragged vertically and dismissed when it is released far
 * enough from its origin. A gesture starts on ACTION_DOWN and becomes a drag after enough mostly
 * vertical movement. The drag moves the view's translationY with damping and a ±maxOffset clamp,
 * and on release either calls onDismiss or animates the view back to 0. A second finger cancels
 * the gesture, and a view implementing SwipeGuard can refuse to start one. Gesture state lives in
 * fields between events, so one listener tracks one gesture at a time.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class SwipeDismissListener implements View.OnTouchListener {

    /**
     * Implemented by the touched view itself; checked on each event unless a drag is already under
     * way.
     */
    public interface SwipeGuard {
        boolean canSwipe();
    }

    /**
     * onSwipeMove fires on each drag step and each frame of the reset animation; onDismiss fires
     * when a release passes the threshold.
     */
    public interface SwipeCallback {
        void onDismiss();

        void onSwipeMove();
    }

    /**
     * The slop comes from the platform's scaled touch slop, and maxOffset is half the display
     * height, e.g. 1000 px on a 2000 px display.
     */
    public static SwipeDismissListener create(View dv, SwipeCallback cb) {
        return new SwipeDismissListener(cb,
                ViewConfiguration.get(dv.getContext()).getScaledTouchSlop(),
                dv.getContext().getResources().getDisplayMetrics().heightPixels * 0.5f);
    }

    /**
     * 20% of maxOffset; with maxOffset 1000, a release beyond ±200 px dismisses.
     */
    public final float dismissThreshold;

    public SwipeCallback callback;
    public final float maxOffset;
    public int touchSlop;
    /**
     * Holds -1 after a second finger goes down, which blocks dragging until the next ACTION_DOWN.
     */
    public int pointerId;
    public float startY;
    public float lastX;
    public float lastY;
    public boolean dragging;

    public SwipeDismissListener(SwipeCallback callback, int touchSlop, float maxOffset) {
        this.callback = callback;
        this.touchSlop = touchSlop;
        this.maxOffset = maxOffset;
        dismissThreshold = 0.2f * maxOffset;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handledByListener = false;
        // The dragging check lets a drag that has begun continue even if canSwipe turns false
        // mid-gesture.
        if (!(view instanceof SwipeGuard) || ((SwipeGuard) view).canSwipe() || dragging) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    lastX = event.getRawX();
                    lastY = startY = event.getRawY();
                    dragging = false;
                    pointerId = event.getPointerId(event.getPointerCount() - 1);
                    break;
                }

                case MotionEvent.ACTION_POINTER_DOWN: {
                    // a second finger cancels the swipe until the gesture restarts
                    resetPosition(view);
                    pointerId = -1;
                    dragging = false;
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    float totalDeltaY = rawY - startY;
                    float deltaX = rawX - lastX;
                    float deltaY = rawY - lastY;
                    // lastX and lastY update on every move, even before a drag starts, so each
                    // delta covers only one event.
                    lastX = rawX;
                    lastY = rawY;

                    boolean isLocalPointerId = pointerId >= 0;
                    boolean isSinglePointer = event.getPointerCount() == 1;
                    boolean localValidPointer = isLocalPointerId
                            && isSinglePointer;
                    if (localValidPointer) {
                        // A drag starts when the total vertical travel from startY exceeds
                        // touchSlop and this step is more vertical than horizontal. With slop 16,
                        // startY 100 and rawY 120, the travel is 20, so a step of 8 down and 3
                        // across starts the drag.
                        boolean dragOrSlopMet = dragging
                                || (Math.abs(totalDeltaY) > touchSlop
                                && Math.abs(deltaY) > Math.abs(deltaX));
                        if (dragOrSlopMet) {
                            dragging = true;

                            float progress = view.getTranslationY();
                            // movement is damped the further the view already is from its origin
                            double dampingCoeff = 1 - Math.pow(Math.abs(progress), 2) / Math.pow(2 * dismissThreshold, 2);

                            // With dismissThreshold 200 the coefficient is 1 at translation 0,
                            // 0.75 at 200 and 0 at 400, and the new translation is clamped to
                            // ±maxOffset.
                            view.setTranslationY(clamp(progress + (float) (dampingCoeff * deltaY), maxOffset));

                            if (callback!=null) {
                                callback.onSwipeMove();
                            }

                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Only a drag begun by a single tracked pointer is judged; any other release
                    // just clears dragging.
                    boolean localValidPointer = pointerId >= 0
                            && event.getPointerCount() == 1
                            && dragging;
                    if (localValidPointer) {
                        // Holds the translation in pixels and is compared against the threshold in
                        // both directions, so upward and downward swipes dismiss alike.
                        float heightPercentage = view.getTranslationY();

                        if (heightPercentage > dismissThreshold
                                || heightPercentage < -dismissThreshold) {
                            if (null != callback) {
                                callback.onDismiss();
                            }
                            // On dismissal the view keeps its translation and the event is
                            // consumed, so view.onTouchEvent is not called for it.
                            handledByListener = true;
                        } else {
                            resetPosition(view);
                        }
                    }
                    dragging = false;
                    break;
                }
            }
        }
        // Every other event still reaches the view's own onTouchEvent, whose result is returned.
        return handledByListener || view.onTouchEvent(event);
    }

    /**
     * Animates translationY back to 0 over 100 ms and calls onSwipeMove on every frame so the
     * callback can follow the position; a view already at 0 is left alone.
     */
    public final void resetPosition(View view) {
        if (view.getTranslationY() != 0) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0).setDuration(100);
            animator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                if (callback!=null) {
                    callback.onSwipeMove();
                }
            });
            animator.start();
        }
    }

    /**
     * Bounds a translation to the range -max to +max; with max 1000, 1200 becomes 1000 and -1500
     * becomes -1000.
     */
    private static float clamp(float translation, float maxPositiveTranslation) {
        if (translation < -maxPositiveTranslation) {
            return -maxPositiveTranslation;
        } else if (translation > maxPositiveTranslation) {
            return maxPositiveTranslation;
        }
        return translation;
    }
}
