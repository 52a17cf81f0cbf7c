/*
 * Composable lambda that fills a Surface with a fixed hex colour and places EURegionErrorContent
 * inside it. A Compose host invokes it with a Composer and changed flags to show the activity's
 * error screen.
 */
package indiatimes.android.view.activity;


import android.graphics.Color;

import kotlin.Unit;

import material.SurfaceKt;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

public final class EURegionErrorScreen extends Lambda implements Function2 {
    public final EURegionErrorActivity activity;

    public EURegionErrorScreen(EURegionErrorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        int $changed = ((Number)p2).intValue();
        if ((($changed & 11) != 2) || !composer.getSkipping()) {
            boolean holder = ComposerKt.isTraceInProgress();
            // android.graphics.Color parses the colour string to an int, which is then wrapped as
            // a Compose Color, and parseColor would throw on a malformed string. The inner content
            // is a composable lambda created against this composer, with the activity passed
            // through to EURegionErrorContent.
            SurfaceKt.Surface(null, null, ColorKt.Color(Color.parseColor("#002F9C")), 0L, null, 0.0F, ComposableLambdaKt.composableLambda(composer, 1540983004, true, new EURegionErrorContent(this.activity)), composer, 1572864, 59);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
