/** Facade for the clickable modifier the onboarding card uses as y.l_2.c (JVM name clickable-XHw0xAI is not writable in Java). */
@file:JvmName("l_2")

package y

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** modifier.clickable(onClick), enabled, with no label or role. */
fun c(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
