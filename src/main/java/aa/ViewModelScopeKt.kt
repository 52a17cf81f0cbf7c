/** Facade for the background modifier the onboarding intro uses as aa.ViewModelScopeKt.colorBackground. */
@file:JvmName("ViewModelScopeKt")

package aa

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** modifier.background(color, shape); color is a Color value as long. */
fun colorBackground(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
