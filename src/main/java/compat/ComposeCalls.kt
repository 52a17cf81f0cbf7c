/**
 * Compose calls the Java onboarding and login-popup code makes whose JVM names Java cannot write:
 * they take value classes (Dp, Color, BlendMode), so Kotlin compiles them under mangled names such
 * as height-3ABfNKs. Each one is the real Compose call, with the value class passed as its raw value.
 */
@file:JvmName("ComposeCalls")

package compat

import android.graphics.BlendModeColorFilter
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * The JVM class that holds Compose's top-level BlendMode conversions. They are static, which is
 * why the calls below pass null as the receiver.
 */
private const val OWNER = "androidx.compose.ui.graphics.AndroidBlendMode_androidKt"
/**
 * toPorterDuffMode takes a BlendMode value class, so its JVM form is found by its suffixed name
 * and takes the raw int; toPorterDuffMode below passes its int straight through.
 */
private val TO_PORTER_DUFF_MODE = JvmNameCall(OWNER, "toPorterDuffMode-s9anfk8", Int::class.java)
/**
 * The same lookup for the platform BlendMode conversion. blendModeColorFilter relies on it, and
 * only from API 29, where BlendModeColorFilter exists.
 */
private val TO_ANDROID_BLEND_MODE = JvmNameCall(OWNER, "toAndroidBlendMode-s9anfk8", Int::class.java)

/** modifier.height(height dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** modifier.background(color, shape); color is a Color value as long. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

/** Color.toArgb for a Color value as long. */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** The PorterDuff mode Compose uses for a BlendMode value (as int) before API 29. */
fun toPorterDuffMode(blendMode: Int): PorterDuff.Mode = TO_PORTER_DUFF_MODE.call(null, blendMode) as PorterDuff.Mode

/** The platform BlendModeColorFilter (API 29+) that Compose makes for a Color value (as long) and a BlendMode value (as int). */
internal fun blendModeColorFilter(color: Long, blendMode: Int): ColorFilter =
    BlendModeColorFilter(Color(color.toULong()).toArgb(), TO_ANDROID_BLEND_MODE.call(null, blendMode) as android.graphics.BlendMode)
