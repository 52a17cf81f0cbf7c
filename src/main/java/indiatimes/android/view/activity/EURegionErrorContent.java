package indiatimes.android.view.activity;

import kotlin.Unit;

import j0.d0_2;
import j0.h_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Composable body of the EU region error screen. It is skipped when recomposition reports no
 * changes and skipping is allowed.
 */
public final class EURegionErrorContent extends Lambda implements Function2 {
    public final EURegionErrorActivity activity;

    public EURegionErrorContent(EURegionErrorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h_2 composer = (h_2)p1;
        int $changed = ((Number)p2).intValue();
        if ((($changed & 11) != 2) || !composer.g()) {
            d0_2.b holder = d0_2.a_5;
            // Zero means no arguments have changed status, since the call passes no parameters
            // besides the composer.
            this.activity.renderErrorContent(composer, 0);
        } else {
            composer.z();
        }
        return Unit.INSTANCE;
    }
}
