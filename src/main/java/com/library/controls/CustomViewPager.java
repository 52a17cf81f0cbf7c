/*
 * setAdapterParams builds a fixed-count adapter whose pages are the listener's views, each page
 * keyed by its own view. When the flag is set, onMeasure sizes the pager to its tallest attached
 * page instead of the height the parent offers.
 */
package com.library.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose pages are views given by an OnGetViewCalledListner; inside a vertical
 * scroll view it measures its height from its tallest page.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Off by default, so the pager measures like a plain ViewPager unless told otherwise.
     */
    private boolean insideVerticalScrollView = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInsideVerticalScrollView(boolean insideVerticalScrollView) {
        this.insideVerticalScrollView = insideVerticalScrollView;
    }

    public void setAdapterParams(final int count, final OnGetViewCalledListner listener) {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is captured when the adapter is built; a new count needs another
                // setAdapterParams call.
                return count;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The listener must return a view with no parent, because it is added to the
                // container here.
                View view = listener.onGetViewCalled(position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (insideVerticalScrollView) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An unspecified height lets each page report its natural height; only pages that
                // are currently attached count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            if (height > 0) {
                // For example, pages of 200 and 350 pixels give an exact height of 350; with no
                // pages, or all of zero height, the incoming spec is kept.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Gives the view of each page. */
    public interface OnGetViewCalledListner {
        View onGetViewCalled(int position, ViewGroup parent);
    }
}
