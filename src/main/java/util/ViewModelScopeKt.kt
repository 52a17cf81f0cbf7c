/** Facade for the background modifier the login popup uses as util.ViewModelScopeKt.background. */
@file:JvmName("ViewModelScopeKt")

package util

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** modifier.background(color, shape); color is a Color value as long. */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
