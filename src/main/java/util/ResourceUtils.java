/*
 * Static Java entry points into two Compose runtime functions. stringResource must run inside a
 * composition, with the composer the caller was given, and it passes 0 as the change-tracking
 * argument.
 */
package util;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Facade for the string resource lookup and applier check the login popup calls as util.ResourceUtils. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /** stringResource(id) in composition. */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** Throws Compose's "Invalid applier" error. */
    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
