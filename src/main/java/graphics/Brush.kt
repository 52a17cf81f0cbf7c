/*
 * Maps each ComposeColor to a Color in list order and builds Compose's horizontalGradient, which
 * by default spans the whole drawn width left to right.
 */
package graphics

/** Facade for the Brush factory the login popup calls (graphics.Brush.Companion.horizontalGradient). */
class Brush private constructor() {
    companion object {
        /** Brush.horizontalGradient over the given colors. */
        @JvmStatic
        fun horizontalGradient(colors: List<ComposeColor>): androidx.compose.ui.graphics.Brush =
            androidx.compose.ui.graphics.Brush.horizontalGradient(colors.map { it.toColor() })
    }
}
