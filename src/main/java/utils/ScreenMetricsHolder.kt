package utils

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * The screen's density as a whole-number scale (1 at mdpi, 3 at xxhdpi), which the story page
 * multiplies by its fixed units to get pixel sizes.
 */
class ScreenMetricsHolder private constructor(val scale: Int) {
    companion object {
        private var instance: ScreenMetricsHolder? = null

        @JvmStatic
        fun get(): ScreenMetricsHolder =
            instance ?: ScreenMetricsHolder(
                Resources.getSystem().displayMetrics.density.roundToInt().coerceAtLeast(1)
            ).also { instance = it }
    }
}
