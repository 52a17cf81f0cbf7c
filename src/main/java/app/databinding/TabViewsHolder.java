package app.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.auth.internal.KeyData;

public final class TabViewsHolder {
    public final View separatorView;
    public final TabLayout tabLayout;
    public final KeyData contentBinding;
    public final ViewPager2 viewPager;

    /**
     * The root layout is not stored; only its children and the content binding are kept.
     */
    public TabViewsHolder(CoordinatorLayout rootLayout, View separatorView, TabLayout tabLayout, KeyData contentBinding, ViewPager2 viewPager) {
        this.separatorView = separatorView;
        this.tabLayout = tabLayout;
        this.contentBinding = contentBinding;
        this.viewPager = viewPager;
    }
}
