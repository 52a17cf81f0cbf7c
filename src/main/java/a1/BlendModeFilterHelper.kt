package a1

import android.graphics.ColorFilter
import compat.blendModeColorFilter

/** Facade for Compose's BlendModeColorFilterHelper, which is not public, as the onboarding intro and surface call it. */
object BlendModeFilterHelper {
    /** The platform BlendModeColorFilter (API 29+) for a Color value as long and a BlendMode value as int. */
    fun create(color: Long, blendMode: Int): ColorFilter = blendModeColorFilter(color, blendMode)
}
