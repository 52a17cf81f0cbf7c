/*
 * One-line static alias: circular forwards every argument unchanged to
 * ProgressIndicatorKt.CircularProgressIndicator, so both names draw the same indicator.
 */
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Facade for material's CircularProgressIndicator as the login popup calls it (material.ProgressIndicators.circular). */
public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /** The indeterminate CircularProgressIndicator; color is a Color as long, strokeWidth a Dp as float. */
    public static void circular(Modifier modifier, long color, float strokeWidth, Composer composer, int changed, int defaults) {
        // Keeps no state; the composer and the two int arguments reach the material call as given.
        ProgressIndicatorKt.CircularProgressIndicator(modifier, color, strokeWidth, composer, changed, defaults);
    }
}
