/** Facade for the size modifiers OnBoardingContent and OnBoardingLayoutContent use as b0.SizeModifiers. */
@file:JvmName("SizeModifiers")

package b0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.fillMaxSize(). */
@JvmField
val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

/** modifier.fillMaxWidth(). */
fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** modifier.height(height dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
