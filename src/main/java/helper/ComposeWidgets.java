/*
 * Thin static forwarders that let Java code call Compose's Spacer and colorResource, passing the
 * composer through and adding no state.
 */
package helper;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Facade for the Spacer and color resource the login popup uses as helper.ComposeWidgets. */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    /** Spacer(modifier). */
    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** colorResource(id) as a Compose Color value (long). */
    public static long colorResource(int id, Composer composer) {
        // The 0 passed as the changed flags tells colorResource nothing about its argument, so the
        // composer compares the id itself.
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
