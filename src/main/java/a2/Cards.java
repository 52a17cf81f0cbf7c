/*
 * Gives Java callers Material's Card: card fills in the arguments callers never vary and passes
 * all of them to a JvmNameCall built once for CardKt's Card-F-jzlyU.
 */
package a2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import compat.JvmNameCall;
import kotlin.jvm.functions.Function2;

/** Facade for the Card the onboarding code calls as a2.Cards.card (Card's JVM name Card-F-jzlyU is not writable in Java). */
public final class Cards {
    /**
     * Parameter types in Card's JVM order; the arguments of each call must follow the same order.
     */
    private static final JvmNameCall CARD = new JvmNameCall("androidx.compose.material.CardKt", "Card-F-jzlyU", Modifier.class,
            Shape.class, long.class, long.class, BorderStroke.class, float.class, Function2.class, Composer.class, int.class, int.class);

    private Cards() {
    }

    /**
     * Material's Card with its default background, content color and border (the callers set bits
     * 2-4 of default); elevation is a Dp as float, changed and default are Card's own masks.
     */
    public static void card(Modifier modifier, Shape shape, float elevation, Function2 content, Composer composer, int changed, int defaults) {
        // Card reads the two colors and the border only when their bits in defaults are clear, and
        // the callers set those bits.
        CARD.call(null, modifier, shape, 0L, 0L, null, elevation, content, composer, changed, defaults);
    }
}
