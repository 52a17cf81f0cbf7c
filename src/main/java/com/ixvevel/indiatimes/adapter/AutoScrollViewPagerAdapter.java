/*
 * Supplies a fixed number of pages to a ViewPager. Each page view is built on demand by the
 * listener given at construction and added to the container. The view itself is returned as the
 * page key, so isViewFromObject can match views to keys by identity.
 */
package com.ixvevel.indiatimes.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvevel.indiatimes.animationhelper.AutoScrollViewPager;

public class AutoScrollViewPagerAdapter extends PagerAdapter {

    private int pageCount;
    private AutoScrollViewPager.OnViewCalledListner onViewCalledListner;


    public AutoScrollViewPagerAdapter(int count, AutoScrollViewPager.OnViewCalledListner onViewCalledListner) {
        this.onViewCalledListner = onViewCalledListner;
        pageCount = count;
    }

    @Override
    public int getCount() {
        // Set once in the constructor with no setter, so a different page count needs a new
        // adapter.
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = onViewCalledListner.onViewCalled(position, container);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to View, so any view returned by onViewCalled can be removed.
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
