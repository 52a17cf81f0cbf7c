/** Facade for the modifier the onboarding surface gives its language card (b0.i0_2.a). */
@file:JvmName("i0_2")

package b0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Modifier.fillMaxWidth(). */
@JvmField
val a: Modifier = Modifier.fillMaxWidth()
