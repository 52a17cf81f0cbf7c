package a1

import androidx.compose.ui.graphics.Brush

/** Facade for the gradient Brush factory OnBoardingContent calls (a1.GradientBrush.Factory.fromColors). */
class GradientBrush private constructor() {
    /** The factory. */
    object Factory {
        /** Brush.horizontalGradient over the given colors. */
        @JvmStatic
        fun fromColors(colors: List<ColorValue>): Brush = Brush.horizontalGradient(colors.map { it.toColor() })
    }
}
