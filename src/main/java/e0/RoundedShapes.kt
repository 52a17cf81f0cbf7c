/** Facade for the rounded shapes the onboarding code uses as e0.RoundedShapes (RoundedCornerShape's Dp overloads are not writable in Java). */
@file:JvmName("RoundedShapes")

package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(radius dp) on all corners. */
fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

/** RoundedCornerShape(topStart dp, topEnd dp) with square bottom corners. */
fun topRounded(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
