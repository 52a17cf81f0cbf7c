/** Facade for Compose's BlendMode.toPorterDuffMode under the name the onboarding buttons use (graphics.BlendModes). */
@file:JvmName("BlendModes")

package graphics

import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import compat.JvmNameCall

private const val OWNER = "androidx.compose.ui.graphics.AndroidBlendMode_androidKt"
private val TO_PORTER_DUFF_MODE = JvmNameCall(OWNER, "toPorterDuffMode-s9anfk8", Int::class.java)
private val TO_ANDROID_BLEND_MODE = JvmNameCall(OWNER, "toAndroidBlendMode-s9anfk8", Int::class.java)

/** The PorterDuff mode Compose uses for a BlendMode value (as int) before API 29. */
fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = TO_PORTER_DUFF_MODE.call(null, blendMode) as PorterDuff.Mode

/** The platform BlendModeColorFilter (API 29+) that Compose makes for a Color value (as long) and a BlendMode value (as int). */
internal fun blendModeColorFilter(color: Long, blendMode: Int): ColorFilter =
    BlendModeColorFilter(Color(color.toULong()).toArgb(), TO_ANDROID_BLEND_MODE.call(null, blendMode) as android.graphics.BlendMode)
