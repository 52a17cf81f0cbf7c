/*
 * Static bridge that calls material's circular progress indicator through a JvmNameCall prepared
 * once, because Java cannot name the target method directly.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compat.JvmNameCall;

/** Facade for material's CircularProgressIndicator under the name the Java callers import (JVM name CircularProgressIndicator-aM-cp0Q). */
public final class ProgressIndicatorKt {
    private static final JvmNameCall CIRCULAR = new JvmNameCall("androidx.compose.material.ProgressIndicatorKt",
            "CircularProgressIndicator-aM-cp0Q", Modifier.class, long.class, float.class, Composer.class, int.class, int.class);

    private ProgressIndicatorKt() {
    }

    /** Material's indeterminate CircularProgressIndicator; color is a Color as long, strokeWidth a Dp as float. */
    public static void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, Composer composer, int changed,
            int defaults) {
        // The arguments go through unchanged, in the same order as the parameter types CIRCULAR
        // was built with.
        CIRCULAR.call(null, modifier, color, strokeWidth, composer, changed, defaults);
    }
}
