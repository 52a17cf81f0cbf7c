/*
 * Only onPageSelected does anything; the scroll callbacks are empty.
 */
package app.ui.decoration;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;

import kotlin.jvm.functions.Function1;

/**
 * Forwards page changes of an ExtendedViewPager to the pager's callback.
 */
public final class PagerPageListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public final ExtendedViewPager pager;

    public PagerPageListener(ExtendedViewPager model) {
        this.pager = model;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // secondaryClickRef is read on each selection, so reassigning it takes effect at once, and
        // while it is null selections are dropped. The index is boxed to Integer for the invoke
        // call.
        Function1 listener = this.pager.secondaryClickRef;
        if (listener != null) {
            listener.invoke(i);
        }
    }

    @Override
    public void onPageScrolled(int position, float f, int i) {
    }

}
