/*
 * Extends the support ViewPager so that it reports confirmed single taps with the current page
 * index through clickRef. It lets PhotoView children decide whether a horizontal swipe belongs to
 * them. When parentLockEnabled is set, it asks the parent not to intercept a horizontal drag while
 * a page exists in that direction. Intercept and touch handling both catch
 * IllegalArgumentException from the superclass and report the event as unhandled. scrollObserver
 * is a page change listener only between attach and detach, and detaching also clears both click
 * callbacks.
 */
package indiatimes.android.view.widgetsHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;

import indiatimes.android.view.widgetsHelper.customImageView.PhotoView;

import java.util.ArrayList;

import app.ui.decoration.PagerPageListener;

import kotlin.jvm.functions.Function1;

public final class ExtendedViewPager extends androidx.viewpager.widget.ViewPager {

    /**
     * Registered as a page change listener only while the view is attached to a window.
     */
    public final PagerPageListener scrollObserver = new PagerPageListener(this);
    public boolean parentLockEnabled;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Called with the current item index on each confirmed single tap; it is cleared on detach, so
     * it must be set again after the view is reattached.
     */
    public Function1<? super Integer, Unit> clickRef;
    public Function1<? super Integer, Unit> secondaryClickRef;
    /** Set for the edge-to-edge featured pager (no title, no margins). */
    public boolean isFullWidth;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * constructor's context here.
     */
    public GestureDetector tapGestureDetector = new GestureDetector(this.getContext(), new TapListener());


    public final void setClickRef(Function1<? super Integer, Unit> pClickRef) {
        this.clickRef = pClickRef;
    }

    // Photo views decide for themselves whether they can still scroll horizontally
    public boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof PhotoView) {
            // The sign is flipped because dx is the finger's movement, while canScrollHorizontally
            // takes the direction the content would scroll.
            return view.canScrollHorizontally(-dx);
        } else {
            return super.canScroll(view, checkV, dx, x, y);
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onInterceptTouchEvent(event);
        } else {
            try {

                // Keep the parent from stealing horizontal swipes while there is a page to swipe to
                if (this.parentLockEnabled) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // lastTouchX and lastTouchY hold the previous event's position, so
                            // these deltas are per event, not from the down point. Example:
                            // previous x 100, y 50 and now x 130, y 60 give 30 against 10, a drag
                            // to the right, which locks the parent out only when a page exists
                            // before the current one.
                            float absMoveX = Math.abs(event.getX() - this.lastTouchX);
                            float absMoveY = Math.abs(event.getY() - this.lastTouchY);
                            if (absMoveX > absMoveY) {
                                if (event.getX() - this.lastTouchX > 0.0F && this.getCurrentItem() > 0) {
                                    this.getParent().requestDisallowInterceptTouchEvent(true);
                                } else if (event.getX() - this.lastTouchX < 0.0F) {
                                    int currentItem = this.getCurrentItem();
                                    androidx.viewpager.widget.PagerAdapter adapter = this.getAdapter();
                                    // With no adapter the count is 0, so currentItem < -1 fails
                                    // and the parent is allowed to intercept.
                                    int count = adapter != null ? adapter.getCount() : 0;
                                    if (currentItem < count - 1) {
                                        this.getParent().requestDisallowInterceptTouchEvent(true);
                                    } else {
                                        this.getParent().requestDisallowInterceptTouchEvent(false);
                                    }
                                } else {
                                    this.getParent().requestDisallowInterceptTouchEvent(false);
                                }
                            } else {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            break;
                    }
                }
                // Recorded for every action, even when the lock is off, so the next move is
                // measured from here.
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return false;
            }

        }
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The detector sees each event first and its result is ignored, so the pager still
            // gets the event for scrolling.
            this.tapGestureDetector.onTouchEvent(ev);
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.addOnPageChangeListener(this.scrollObserver);
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeOnPageChangeListener(this.scrollObserver);

        // Clearing the callbacks means the pager holds no references to them once it leaves the
        // window.
        this.clickRef = null;
        this.secondaryClickRef = null;
    }

    public ExtendedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Reports single taps with the index of the current page
    public final class TapListener extends GestureDetector.SimpleOnGestureListener {


        /**
         * GestureDetector calls this only after no second tap follows, so a double tap produces no
         * click; returning true marks the tap as consumed.
         */
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Function1 clickRef = ExtendedViewPager.this.clickRef;
            if (clickRef != null) {
                clickRef.invoke(ExtendedViewPager.this.getCurrentItem());
            }
            return true;
        }
    }
}
