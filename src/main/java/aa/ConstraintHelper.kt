/** Facade for the constraint the onboarding intro's ConstraintSet sets on horizontal positions (aa.ConstraintHelper.linkTo). */
@file:JvmName("ConstraintHelper")

package aa

import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.compose.ui.unit.dp

/** anchorable.linkTo(anchor, margin dp); a set bit 2 of mask keeps the default margin 0 (bit 4, the gone margin, is always default). */
fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
    // For example, mask 2 links with margin 0 whatever margin is passed, while mask 0 with margin
    // 16f links at 16.dp; other bits are ignored.
    anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
}
