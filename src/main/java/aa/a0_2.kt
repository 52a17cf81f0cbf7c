/** Facade for the background modifier the onboarding card's buttons use as aa.a0_2.g. */
@file:JvmName("a0_2")

package aa

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** modifier.background(color) on a rectangle; color is a Color value as long. */
fun g(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))
