/** Facade for the top-rounded card shape the onboarding surface builds as e0.f_2.b. */
@file:JvmName("f_2")

package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(topStart dp, topEnd dp) with square bottom corners. */
fun b(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
