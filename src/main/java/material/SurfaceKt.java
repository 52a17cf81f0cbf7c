/*
 * Static bridge to material's Surface. The target is described once in SURFACE by its owner class,
 * JVM name and parameter types, and Surface only forwards to it.
 */
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import compat.JvmNameCall;
import kotlin.jvm.functions.Function2;

/** Facade for material's Surface under the name the Java callers import: its JVM name (Surface-F-jzlyU) is not writable in Java. */
public final class SurfaceKt {
    /**
     * The ten parameter types must match the target's signature in order, and Surface passes its
     * arguments in exactly this order.
     */
    private static final JvmNameCall SURFACE = new JvmNameCall("androidx.compose.material.SurfaceKt", "Surface-F-jzlyU",
            Modifier.class, Shape.class, long.class, long.class, BorderStroke.class, float.class, Function2.class, Composer.class,
            int.class, int.class);

    private SurfaceKt() {
    }

    /** Material's Surface; color and contentColor are Color values as long, elevation a Dp as float. */
    public static void Surface(Modifier modifier, Shape shape, long color, long contentColor, BorderStroke border, float elevation,
            Function2 content, Composer composer, int changed, int defaults) {
        // content is passed on untyped as a Function2, matching the parameter type SURFACE was
        // built with.
        SURFACE.call(null, modifier, shape, color, contentColor, border, elevation, content, composer, changed, defaults);
    }
}
