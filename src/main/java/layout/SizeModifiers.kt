/** Facade for the size modifiers the onboarding sign-in buttons use as layout.SizeModifiers. */
@file:JvmName("SizeModifiers")

package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** modifier.fillMaxWidth(). */
fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** modifier.height(height dp). */
fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
