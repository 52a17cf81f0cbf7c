package graphics

import android.graphics.ColorFilter
import compat.blendModeColorFilter

/** Facade for Compose's BlendModeColorFilterHelper, which is not public, under the name the onboarding buttons import. */
object BlendModeColorFilterHelper {
    /** The platform BlendModeColorFilter (API 29+) for a Color value as long and a BlendMode value as int. */
    fun createFilter(color: Long, blendMode: Int): ColorFilter = blendModeColorFilter(color, blendMode)
}
