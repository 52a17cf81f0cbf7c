package app.ui.decoration;

import indiatimes.android.view.widgetsHelper.ExtendedViewPager;

import kotlin.jvm.functions.Function1;

/**
 * Forwards page changes of an ExtendedViewPager to the pager's callback.
 */
public final class PagerPageListener implements g5.b_2.i_2 {

    public final ExtendedViewPager pager;

    public PagerPageListener(ExtendedViewPager model) {
        this.pager = model;
    }

    @Override
    public void b(int i) {

    }

    @Override
    public void c(int i) {
        // The callback is read again on every page change, so it can be set or cleared at any
        // time; nothing happens while it is null.
        Function1 listener = this.pager.secondaryClickRef;
        if (listener != null) {
            listener.invoke(i);
        }
    }

    @Override
    public void a(float f, int i) {
    }

}
