/** Facade for the size modifiers the onboarding code uses as b0.c1_2 (fillMaxSize, fillMaxWidth, height). */
@file:JvmName("c1_2")

package b0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxSize(). */
@JvmField
val b: Modifier = Modifier.fillMaxSize()

/** modifier.fillMaxWidth(). */
fun a(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** modifier.height(height dp). */
fun b(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
