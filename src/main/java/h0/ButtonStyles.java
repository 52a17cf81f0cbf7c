/*
 * Gets material's default button colors from Java through a JvmNameCall on the buttonColors
 * member, forwarding the composer and the masks its callers pass.
 */
package h0;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.runtime.Composer;
import compat.JvmNameCall;

/** Facade for material's ButtonDefaults as the onboarding intro reads it (h0.ButtonStyles; buttonColors-ro_MJ88 is not writable in Java). */
public final class ButtonStyles {
    private static final JvmNameCall BUTTON_COLORS = new JvmNameCall("androidx.compose.material.ButtonDefaults", "buttonColors-ro_MJ88",
            long.class, long.class, long.class, long.class, Composer.class, int.class, int.class);

    private ButtonStyles() {
    }

    /**
     * ButtonDefaults.buttonColors(backgroundColor, contentColor) with the default disabled colors
     * (the callers set bits 2 and 3 of default); colors are Color values as long.
     */
    public static ButtonColors colors(long backgroundColor, long contentColor, Composer composer, int changed, int defaults) {
        // The receiver is ButtonDefaults.INSTANCE because buttonColors is a member of that object.
        // The 0L disabled colors count only when defaults leaves bits 2 and 3 clear, so with
        // defaults 12 the library's disabled colors apply.
        return (ButtonColors) BUTTON_COLORS.call(ButtonDefaults.INSTANCE, backgroundColor, contentColor, 0L, 0L, composer, changed, defaults);
    }
}
