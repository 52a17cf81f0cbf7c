/** Facade for the clickable modifier the onboarding intro and card use as y.Clickables (JVM name clickable-XHw0xAI is not writable in Java). */
@file:JvmName("Clickables")

package y

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** modifier.clickable(onClick), enabled, with no label or role. */
fun clickable(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
