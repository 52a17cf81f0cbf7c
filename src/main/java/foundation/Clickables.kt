/** Facade for the clickable modifier the login popup uses as foundation.Clickables (JVM name clickable-XHw0xAI is not writable in Java). */
@file:JvmName("Clickables")

package foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** modifier.clickable(onClick), enabled, with no label or role. */
fun clickable(modifier: Modifier, onClick: Function0<Unit>): Modifier = modifier.clickable(onClick = onClick)
