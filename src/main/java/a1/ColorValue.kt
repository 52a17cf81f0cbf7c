package a1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Facade for a boxed Compose Color as the onboarding code handles it: Java cannot box a Color
 * (Color.box-impl), so lists of colors hold these and the brush facades turn them into Colors.
 */
class ColorValue(
    /** The Color value as long. */
    @JvmField val value: Long,
) {
    /** The Compose Color this stands for. */
    fun toColor(): Color = Color(value.toULong())

    companion object {
        /** Color.Transparent as long. */
        @JvmField
        val transparent: Long = Color.Transparent.value.toLong()

        /** Color.White as long. */
        @JvmField
        val white: Long = Color.White.value.toLong()

        /** Color.toArgb for a Color value as long. */
        @JvmStatic
        fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    }
}
