/** Facade for the rounded shapes the login popup uses as shapes.RoundedCornerShapes. */
@file:JvmName("RoundedCornerShapes")

package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** RoundedCornerShape(topStart dp, topEnd dp) with square bottom corners. */
fun roundedTop(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)

/** RoundedCornerShape(radius dp) on all corners. */
fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
