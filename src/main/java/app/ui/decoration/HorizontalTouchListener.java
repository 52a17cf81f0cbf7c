/*
 * Decides on each touch event whether the parent of a HorizontalCustomRecyclerView may take over
 * the gesture. The last touch point is stored in the view's downX and downY fields. The parent may
 * intercept only on mostly vertical motion or when the list cannot scroll the way the finger
 * moves.
 */
package app.ui.decoration;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import indiatimes.android.view.widgetsHelper.HorizontalCustomRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalTouchListener implements RecyclerView.OnItemTouchListener {

    public final HorizontalCustomRecyclerView view;

    public HorizontalTouchListener(HorizontalCustomRecyclerView model) {
        this.view = model;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Blocking the parent at the start means the list sees the gesture before any
            // direction is known.
            rv.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (Math.abs(e.getX() - this.view.downX) > Math.abs(e.getY() - this.view.downY)) {
                boolean posScroll = rv.canScrollHorizontally(1);
                boolean negScroll = rv.canScrollHorizontally(-1);
                logging.Logger2.AppLogger logger = logging.Logger2.instance;
                logger.tag(this.view.logTag);
                logger.debug("posScroll " + posScroll + " " + e.getX() + ", " + this.view.downX + " negScroll " + negScroll);
                // A finger moving left (negative x delta) needs room toward the end,
                // canScrollHorizontally(1); a finger moving right needs room toward the start. A
                // list at its last item dragged left therefore lets the parent intercept.
                if ((posScroll && (e.getX() - this.view.downX) < 0) || (
                        negScroll && (e.getX() - this.view.downX) > 0)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);

                } else {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                rv.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        // Updated on every event, so each move is measured from the previous event, not from the
        // first touch.
        this.view.downX = e.getX();
        this.view.downY = e.getY();
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
