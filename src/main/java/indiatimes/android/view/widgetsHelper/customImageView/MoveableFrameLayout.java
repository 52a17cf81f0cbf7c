/*
 * A portrait-only frame layout that takes over a touch gesture begun in the upper third of the
 * screen and away from the left edge, once it has lasted longPressMs. It turns the vertical
 * movement that follows into MovementListener callbacks. onInterceptTouchEvent decides when to
 * take the gesture, and onTouchEvent uses lastTouchY to report per-event vertical deltas and the
 * release. requestDisallowInterceptTouchEvent is overridden so children cannot switch that
 * interception off.
 */
package indiatimes.android.view.widgetsHelper.customImageView;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import common.CoroutineScopeFactory;

import java.util.Calendar;

import textutil.LogFormat;

import app.util.ui.CommonUtilsKt;

public final class MoveableFrameLayout extends FrameLayout {

    public final String logTag = "MoveableFrameLayout";
    /**
     * -1 means no position is being tracked; it is set on a down or on the first move and reset on
     * release.
     */
    public int lastTouchY = -1;
    public long lastDownTime;
    public final int longPressMs = 100;

    public MovementListener movementListener;

    // Intercepts only in portrait, in the upper third of the screen, away from the left edge,
    // once the touch has lasted at least longPressMs
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In any other orientation children keep all touches.
        if (this.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        // Example: a down at y 100 inside the region stores the time. A move 150 ms later, still
        // inside the region, returns true, while one only 50 ms later leaves the touch with the
        // child. A touch outside the region is never intercepted, however long it lasts.
        if (!(ev.getY() > CommonUtilsKt.getScreenHeight() / 3) && !(ev.getX() < CoroutineScopeFactory.dpToPx(40))) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                this.lastDownTime = Calendar.getInstance().getTimeInMillis();
            } else if (Calendar.getInstance().getTimeInMillis() - this.lastDownTime >= this.longPressMs) {
                return true;
            }
        }
        return false;
    }

    // Only logs the request; it is not passed on to the parent
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        logging.Logger2.AppLogger log = logging.Logger2.instance;
        log.tag(this.logTag);
        log.debug((new StringBuilder().append("").append(disallowIntercept)).toString());
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        logging.Logger2.AppLogger log = logging.Logger2.instance;
        log.debug(LogFormat.tagged(log, this.logTag, "").append(event.getY()).toString());
        // Masking with 255 keeps only the action code: 0 is down, 1 is up and 2 is move; any other
        // action only leads to onTouchHandled.
        switch (action & 255) {
            case 0:
                this.lastTouchY = (int) event.getY();
                break;
            case 1:
                if (this.lastTouchY != -1) {
                    MovementListener finishListener = this.movementListener;
                    if (finishListener != null) {
                        finishListener.onMoveFinished();
                    }
                }
                this.lastTouchY = -1;
                MovementListener releaseListener = this.movementListener;
                if (releaseListener != null) {
                    releaseListener.onRelease();
                }
                break;
            case 2:
                // A gesture taken over by interception arrives here without a down, so its first
                // move only records the position. Example: with lastTouchY 200, a move to 215.6
                // reports onMove(15).
                if (this.lastTouchY != -1) {
                    log.debug(LogFormat.tagged(log, this.logTag, "Action Move").append(Integer.toString((int) (event.getY() - (float) this.lastTouchY))).toString());
                    MovementListener moveListener = this.movementListener;
                    if (moveListener != null) {
                        moveListener.onMove((int) (event.getY() - (float) this.lastTouchY));
                    }
                }
                this.lastTouchY = (int) event.getY();
        }

        MovementListener listener = this.movementListener;
        if (listener != null) {
            listener.onTouchHandled();
        }

        // Returning true keeps the rest of the gesture coming to this layout.
        return true;
    }

    public final void setOnMovementListener(MoveableFrameLayout.MovementListener onMovementListener) {
        this.movementListener = onMovementListener;
    }

    public MoveableFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }



    public interface MovementListener {

        // Called on release when a touch position was being tracked
        void onMoveFinished();

        // Called after every touch event
        void onTouchHandled();

        // Called on every release
        void onRelease();

        /**
         * deltaY is the vertical change since the previous tracked event, truncated to whole
         * pixels; a positive value means the finger moved down.
         */
        void onMove(int deltaY);
    }
}
