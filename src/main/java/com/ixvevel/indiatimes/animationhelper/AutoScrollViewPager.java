/*
 * Scrolling is driven by one Runnable on a main-thread Handler. startAutoScroll posts it after
 * interval, and each run moves one page and posts itself again. stopAutoScroll ends the chain, and
 * so does reaching the end without cycling. The page-change speed is set apart from this:
 * reflection swaps ViewPager's private scroller for a CustomDurationScroller. The two touch gates
 * work on their own: pagingEnabled blocks swipes, while dispatchTouchEvent stops scrolling on a
 * finger down even when swiping is off.
 */
package com.ixvevel.indiatimes.animationhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.ixvevel.indiatimes.adapter.AutoScrollViewPagerAdapter;

import java.lang.reflect.Field;

/**
 * A view pager that moves to the next page every interval (slowed by the duration factor),
 * wrapping to the first page when cycling; a touch can stop it, and then also stops the story
 * progress bar at the current page. Its pages come from an OnViewCalledListner.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Milliseconds between page changes; each run reposts with the current value, so setInterval
     * takes effect from the next post.
     */
    private long interval = 3000;
    private boolean isCycle = true;
    private boolean stopScrollWhenTouch = true;
    /**
     * Starts false, so nothing moves until startAutoScroll. Each run checks it first, so a run
     * still queued after a stop does nothing.
     */
    private boolean isAutoScroll = false;
    private boolean pagingEnabled = true;
    private CustomProgressBar progressBar;
    private CustomDurationScroller scroller;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (!isAutoScroll || getAdapter() == null) {
                return;
            }
            // With 5 pages and the last one showing (index 4), next is 5. Cycling goes back to 0;
            // otherwise scrolling ends and the task is not posted again.
            int count = getAdapter().getCount();
            int next = getCurrentItem() + 1;
            if (next < count) {
                setCurrentItem(next, true);
            } else if (isCycle && count > 0) {
                setCurrentItem(0, true);
            } else {
                isAutoScroll = false;
                return;
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
        setViewPagerScroller();
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setViewPagerScroller();
    }

    private void setViewPagerScroller() {
        try {
            // If the field lookup throws, the trace is printed and scroller stays null, so
            // setAutoScrollDurationFactor does nothing.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            scroller = new CustomDurationScroller(getContext());
            field.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdapterParams(int count, OnViewCalledListner listener) {
        // Replacing the adapter neither starts nor stops the scroll chain; the next run reads the
        // new count.
        setAdapter(new AutoScrollViewPagerAdapter(count, listener));
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing any pending run first keeps repeated starts from queuing two chains, which
        // would move two pages per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        // Clearing the flag as well as the queued run makes any run that still fires return
        // without reposting.
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAutoScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.setScrollDurationFactor(factor);
        }
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    /** The progress bar to stop at the current page when a touch stops the scrolling. */
    public void stopProgressBar(CustomProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /** Whether the user may swipe between pages. */
    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    /** Whether the pager shows its edge glow at the first and last page. */
    public void setBorderAnimation(boolean borderAnimation) {
        setOverScrollMode(borderAnimation ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With paging off, the pager neither takes touches from its children nor swipes.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger down while scrolling is running stops it. Later touches pass straight
        // through, and scrolling stays off until startAutoScroll is called again.
        if (stopScrollWhenTouch && ev.getActionMasked() == MotionEvent.ACTION_DOWN && isAutoScroll) {
            stopAutoScroll();
            if (progressBar != null) {
                // The bar is told which page was showing when the touch came.
                progressBar.stopProgress(getCurrentItem());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Gives the view of each page. */
    public interface OnViewCalledListner {
        View onViewCalled(int position, ViewGroup container);
    }
}
