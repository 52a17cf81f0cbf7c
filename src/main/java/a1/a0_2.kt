/** Facade for the Compose Color constant the onboarding code reads as a1.a0_2.b (a Color value as long). */
@file:JvmName("a0_2")

package a1

import androidx.compose.ui.graphics.Color

/** Color of the divider lines beside the onboarding card's title: Color.LightGray. */
@JvmField
val b: Long = Color.LightGray.value.toLong()
