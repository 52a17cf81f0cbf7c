/*
 * Java-callable wrappers that return Compose sp and em units in their raw long form and load a
 * painter resource inside composition.
 */
package compat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/** Facade for the text units and painter resource the login popup uses as compat.ComposeSupport. */
public final class ComposeSupport {
    private ComposeSupport() {
    }

    /** value.sp as a TextUnit value (long). */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** value.em as a TextUnit value (long). */
    public static long em(double value) {
        return TextUnitKt.getEm(value);
    }

    /** painterResource(id) in composition. */
    public static Painter painterResource(int id, Composer composer) {
        // composer must be the one for the composition in progress. The trailing 0 is the
        // changed-flags argument, telling Compose that nothing about id is known to be unchanged.
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
