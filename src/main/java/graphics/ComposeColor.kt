/*
 * Carries a Color's packed 64-bit value as a plain long so Java can hold it. toColor reinterprets
 * the same bits as ULong, so only values taken from a Color, like white and black, give back that
 * color.
 */
package graphics

import androidx.compose.ui.graphics.Color

/**
 * Facade for a boxed Compose Color as the login popup handles it: Java cannot box a Color
 * (Color.box-impl), so its gradient list holds these and graphics.Brush turns them into Colors.
 */
class ComposeColor(
    /** The Color value as long. */
    @JvmField val value: Long,
) {
    /** The Compose Color this stands for. */
    fun toColor(): Color = Color(value.toULong())

    companion object {
        /** Color.White as long. */
        @JvmField
        val white: Long = Color.White.value.toLong()

        /** Color.Black as long. */
        @JvmField
        val black: Long = Color.Black.value.toLong()
    }
}
