/*
 * Holds a logo ImageView, a title text view and an ExtendedViewPager as three public fields; the
 * constructor only stores the views it is given and does no lookup or null check.
 */
package app.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;

public final class PagerHeaderBinding {

    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ExtendedViewPager viewPager;

    public PagerHeaderBinding(@NonNull CoordinatorLayout root, @NonNull ImageView logoImage,@NonNull AppCompatTextView titleText,
                               @NonNull ExtendedViewPager viewPager) {
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

}
