/** Facade for the rounded shape the onboarding intro's continue button uses as e0.RoundedShapes. */
@file:JvmName("RoundedShapes")

package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(radius dp) on all corners. */
fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
