/*
 * One flag gates both touch entry points. While it is off, the list neither takes touches from its
 * children nor scrolls in answer to them.
 */
package com.ixvevel.indiatimes.fbvideos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** The video list, whose scrolling can be turned off while a video plays full screen. */
public class DisableRecyclerView extends RecyclerView {

    /**
     * Starts true; a change applies from the next touch event the list receives.
     */
    private boolean enableScroll = true;

    public DisableRecyclerView(Context context) {
        super(context);
    }

    public DisableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return enableScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return enableScroll && super.onTouchEvent(e);
    }
}
