/*
 * Turns raw touch events for a zoomable image into pan, pinch and fling actions on a
 * ZoomController. The scale detector sends each valid pinch factor and its focus point to the
 * listener's onScale. onTouchEvent follows one active pointer and, once movement passes the touch
 * slop, translates the owner's matrix and decides whether the parent view may intercept. On
 * release with enough speed it starts a FlingRunnable. The listener is cast to
 * ZoomController.GestureCallback, and its owner gives access to the image view, matrix and fling
 * state. State set on the down event (pointer id, last position, velocity tracker) is read by
 * later events, so every event of a gesture must arrive in order.
 */
package ui.gesture;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public final class GestureHandler {

    /**
     * During drags a scale detector's isInProgress is checked, so panning is skipped while a pinch
     * is under way.
     */
    public final ScaleGestureDetector scaleDetector;

    public GestureListener listener;

    /**
     * Obtained on down and recycled on up or cancel; it is null between gestures.
     */
    public VelocityTracker velocityTracker;

    /**
     * Pixels per second, matching the 1000 units passed to computeCurrentVelocity.
     */
    public final float minimumVelocity;

    /**
     * Reset on each down, and set once a move's distance from the last recorded point reaches
     * touchSlop.
     */
    public boolean isDragging;

    /**
     * Computed at the end of each onTouchEvent and used by the next event's getX and getY, so it
     * can be stale or -1.
     */
    public int activePointerIndex = 0;

    public float lastTouchY;

    public float lastTouchX;

    /**
     * -1 means no active pointer, which is the state after up or cancel.
     */
    public int activePointerId = -1;

    public final float touchSlop;

    public GestureHandler(Context context, GestureListener listener) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        this.minimumVelocity = (float) viewConfiguration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) viewConfiguration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            }

            public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return true;
            }

            public final boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // NaN or infinite factors are rejected and reported as not handled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // Negative factors are skipped but still return true, as do applied ones.
                if (scaleFactor >= 0.0f) {
                    GestureListener callback = GestureHandler.this.listener;
                    float focusX = detector.getFocusX();
                    float focusY = detector.getFocusY();
                    ((ZoomController.GestureCallback) callback).onScale(scaleFactor, focusX, focusY);
                }
                return true;
            }
        };
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final void onTouchEvent(MotionEvent event) {
        float x;
        float y;
        // The masked action is 0 for down, 1 for up, 2 for move, 3 for cancel and 6 for a
        // non-primary pointer going up.
        switch (event.getAction() & 255) {
            case 0:
                // A new gesture starts: the first pointer becomes active and a fresh tracker
                // records from this event.
                this.activePointerId = event.getPointerId(0);
                this.velocityTracker = VelocityTracker.obtain();
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(event);
                }
                // getX throws when the stale index is out of range for this event, and the primary
                // pointer's coordinate is used instead.
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                this.lastTouchX = x;
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e2) {
                    y = event.getY();
                }
                this.lastTouchY = y;
                this.isDragging = false;
                break;
            case 1:
                this.activePointerId = -1;
                // A fling is only possible after a drag, so a tap never flings.
                if (this.isDragging && this.velocityTracker != null) {
                    try {
                        x = event.getX(this.activePointerIndex);
                    } catch (Exception e3) {
                        x = event.getX();
                    }
                    this.lastTouchX = x;
                    try {
                        y = event.getY(this.activePointerIndex);
                    } catch (Exception e4) {
                        y = event.getY();
                    }
                    this.lastTouchY = y;
                    this.velocityTracker.addMovement(event);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // For example, velocities (-50, 1200) against a minimum of 150 give a maximum
                    // absolute value of 1200, which is at least 150, so a fling starts.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minimumVelocity) {
                        ZoomController.GestureCallback callback = (ZoomController.GestureCallback) this.listener;
                        // A new FlingRunnable replaces any one stored on the owner before.
                        callback.owner.flingRunnable = callback.owner.new FlingRunnable(callback.owner.imageView.getContext());
                        ZoomController.FlingRunnable fling = callback.owner.flingRunnable;
                        View view = callback.owner.imageView;
                        // Content width of the view without padding; the height below is measured
                        // the same way.
                        int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                        View view2 = callback.owner.imageView;
                        int height = view2.getHeight() - view2.getPaddingTop() - view2.getPaddingBottom();
                        // Velocities are negated because the scroller moves a scroll offset, which
                        // runs opposite to the finger.
                        int flingVelocityX = (int) (-xVelocity);
                        int flingVelocityY = (int) (-yVelocity);
                        RectF displayRect = fling.owner.getDisplayRect();
                        if (displayRect != null) {
                            // The offset is the negated left edge of the content; a display rect
                            // with left -300 gives startX 300.
                            int startX = Math.round(-displayRect.left);
                            float viewWidth = (float) width;
                            int maxX;
                            int minX;
                            // Content wider than the view can scroll from 0 to its overflow: width
                            // 1500 in a 1000 px view gives maxX 500. Otherwise the range shrinks
                            // to startX and locks that axis.
                            if (viewWidth < displayRect.width()) {
                                minX = 0;
                                maxX = Math.round(displayRect.width() - viewWidth);
                            } else {
                                minX = startX;
                                maxX = startX;
                            }
                            int startY = Math.round(-displayRect.top);
                            float viewHeight = (float) height;
                            int maxY;
                            int minY;
                            if (viewHeight < displayRect.height()) {
                                minY = 0;
                                maxY = Math.round(displayRect.height() - viewHeight);
                            } else {
                                minY = startY;
                                maxY = startY;
                            }
                            fling.currentX = startX;
                            fling.currentY = startY;
                            // The scroller is not started when both start offsets already equal
                            // their maxima.
                            if (startX != maxX || startY != maxY) {
                                fling.scroller.fling(startX, startY, flingVelocityX, flingVelocityY, minX, maxX, minY, maxY, 0, 0);
                            }
                        }
                        // The runnable is posted whether or not the scroller was started or the
                        // display rect existed.
                        callback.owner.imageView.post(callback.owner.flingRunnable);
                    }
                }
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                try {
                    x = event.getX(this.activePointerIndex);
                } catch (Exception e5) {
                    x = event.getX();
                }
                try {
                    y = event.getY(this.activePointerIndex);
                } catch (Exception e6) {
                    y = event.getY();
                }
                // lastTouch moves only while dragging, so before the slop is passed these deltas
                // measure total movement since down.
                float deltaX = x - this.lastTouchX;
                float deltaY = y - this.lastTouchY;
                if (!this.isDragging) {
                    // For example, deltas (3, 4) give a distance of 5, which is below a touchSlop
                    // of 8, so this is not yet a drag.
                    this.isDragging = Math.sqrt((double) ((deltaX * deltaX) + (deltaY * deltaY))) >= ((double) this.touchSlop);
                }
                if (this.isDragging) {
                    ZoomController.GestureCallback callback = (ZoomController.GestureCallback) this.listener;
                    // During a pinch the pan is skipped, but lastTouch still advances below, so
                    // movement made during the pinch is never applied later.
                    if (!callback.owner.gestureHandler.scaleDetector.isInProgress()) {
                        callback.owner.transformMatrix.postTranslate(deltaX, deltaY);
                        callback.owner.applyMatrix();
                        ViewParent parent = callback.owner.imageView.getParent();
                        if (callback.owner.allowParentIntercept && !callback.owner.gestureHandler.scaleDetector.isInProgress() && !callback.owner.blockParentIntercept) {
                            // Let the parent take over once the drag pushes against an edge the content already touches.
                            int horizontalEdge = callback.owner.horizontalEdge;
                            // Edge value 2 always counts as a hit. Value 0 counts with a move of
                            // at least 1 px to the right, value 1 with one to the left. The
                            // vertical check uses only 0 and 1.
                            boolean horizontalHit = horizontalEdge == 2
                                    || (horizontalEdge == 0 && deltaX >= 1.0f)
                                    || (horizontalEdge == 1 && deltaX <= -1.0f);
                            int verticalEdge = callback.owner.verticalEdge;
                            boolean verticalHit = (verticalEdge == 0 && deltaY >= 1.0f)
                                    || (verticalEdge == 1 && deltaY <= -1.0f);
                            // When nothing is hit, the parent keeps whatever intercept state it
                            // had.
                            if ((horizontalHit || verticalHit) && parent != null) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        } else if (parent != null) {
                            // When parent intercept is not allowed or is blocked, the parent is
                            // told to stay out of this touch stream.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    this.lastTouchX = x;
                    this.lastTouchY = y;
                    if (this.velocityTracker != null) {
                        this.velocityTracker.addMovement(event);
                    }
                }
                break;
            case 3:
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 6:
                // Bits 8 to 15 hold the index of the lifting pointer; action 0x0106 gives index 1.
                int pointerIndex = (event.getAction() & 65280) >> 8;
                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                    int newPointerIndex;
                    // If the active pointer lifts, control passes to index 0, or to index 1 when
                    // index 0 is the one lifting. Resetting the last position to that pointer
                    // stops the next move from jumping.
                    if (pointerIndex != 0) {
                        newPointerIndex = 0;
                    } else {
                        newPointerIndex = 1;
                    }
                    this.activePointerId = event.getPointerId(newPointerIndex);
                    this.lastTouchX = event.getX(newPointerIndex);
                    this.lastTouchY = event.getY(newPointerIndex);
                }
                break;
        }
        // With no active pointer, id 0 is looked up. findPointerIndex returns -1 for an absent id,
        // and the next event then falls back to getX() and getY().
        this.activePointerIndex = event.findPointerIndex(this.activePointerId != -1 ? this.activePointerId : 0);
    }
}
