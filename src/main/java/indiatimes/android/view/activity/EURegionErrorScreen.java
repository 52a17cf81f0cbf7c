package indiatimes.android.view.activity;

import aa.AlertHelper;
import aa.CoroutineScopeFactory;

import android.graphics.Color;

import kotlin.Unit;

import h0.f0_2;

import j0.d0_2;
import j0.h_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Fills a surface with a fixed blue background and places the error content inside it.
 */
public final class EURegionErrorScreen extends Lambda implements Function2 {
    public final EURegionErrorActivity activity;

    public EURegionErrorScreen(EURegionErrorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h_2 composer = (h_2)p1;
        int $changed = ((Number)p2).intValue();
        if ((($changed & 11) != 2) || !composer.g()) {
            d0_2.b holder = d0_2.a_5;
            // 59 is a default-argument bitmask: every default is used except the color and the
            // content, which are passed here.
            f0_2.a(null, null, AlertHelper.g(Color.parseColor("#002F9C")), 0L, null, 0.0F, CoroutineScopeFactory.K(composer, 1540983004, new EURegionErrorContent(this.activity)), composer, 1572864, 59);
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }
}
