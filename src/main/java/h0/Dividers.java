/*
 * Calls material's Divider from Java through a JvmNameCall resolved at class initialization,
 * passing Color and Dp as their raw long and float values.
 */
package h0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compat.JvmNameCall;

/** Facade for material's Divider as the onboarding card calls it (h0.Dividers.divider; JVM name Divider-oMI9zvI). */
public final class Dividers {
    private static final JvmNameCall DIVIDER = new JvmNameCall("androidx.compose.material.DividerKt", "Divider-oMI9zvI",
            Modifier.class, long.class, float.class, float.class, Composer.class, int.class, int.class);

    private Dividers() {
    }

    /** Divider(modifier, color, thickness, startIndent); color is a Color as long, the sizes Dp as float. */
    public static void divider(Modifier modifier, long color, float thickness, float startIndent, Composer composer, int changed, int defaults) {
        // Example: thickness 1f draws a 1 dp line. A set bit in defaults makes Divider use its own
        // default for that parameter instead.
        DIVIDER.call(null, modifier, color, thickness, startIndent, composer, changed, defaults);
    }
}
