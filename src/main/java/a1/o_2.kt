package a1

import android.graphics.ColorFilter
import compat.blendModeColorFilter

/** Facade for Compose's BlendModeColorFilterHelper, which is not public, as the onboarding surface calls it (a1.o_2.a.a). */
class o_2 private constructor() {
    /** The platform BlendModeColorFilter (API 29+) for a Color value as long and a BlendMode value as int. */
    fun a(color: Long, blendMode: Int): ColorFilter = blendModeColorFilter(color, blendMode)

    companion object {
        /** The shared instance. */
        @JvmField
        val a = o_2()
    }
}
