/*
 * Holds four views of the home screen that were found elsewhere. The class does no lookup of its
 * own, so each field is exactly what the constructor was given.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views of activity_home: the ad slot, the container of the tabs' nav hosts and the bottom
 * bar, below a constraint layout root.
 */
public final class ActivityHomeBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout adViewFrame;
    public final FragmentContainerView navHostContainer;
    public final BottomNavigationView navView;

    /**
     * No null or type checks are made here. Whoever builds this must pass the views of the
     * inflated layout in this order: root, ad frame, nav host container, bottom bar.
     */
    public ActivityHomeBinding(ConstraintLayout rootLayout, FrameLayout adViewFrame, FragmentContainerView navHostContainer, BottomNavigationView navView) {
        this.rootLayout = rootLayout;
        this.adViewFrame = adViewFrame;
        this.navHostContainer = navHostContainer;
        this.navView = navView;
    }
}
