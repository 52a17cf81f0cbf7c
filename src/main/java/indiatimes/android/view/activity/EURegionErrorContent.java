/*
 * Composable lambda body that draws the error content of EURegionErrorActivity by calling its
 * renderErrorContent. It holds only the activity reference, and EURegionErrorScreen builds it as
 * the content of its surface.
 */
package indiatimes.android.view.activity;

import kotlin.Unit;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class EURegionErrorContent extends Lambda implements Function2 {
    public final EURegionErrorActivity activity;

    public EURegionErrorContent(EURegionErrorActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        int $changed = ((Number)p2).intValue();
        // Drawing is skipped only when the changed flags masked with 11 equal 2 and the composer
        // reports it can skip. In every other case the activity renders with flags 0.
        if ((($changed & 11) != 2) || !composer.getSkipping()) {
            boolean holder = ComposerKt.isTraceInProgress();
            this.activity.renderErrorContent(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
