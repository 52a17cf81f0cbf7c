package y

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Facade for the composed border factory the onboarding card passes to Modifier.composed
 * (y.ComposedBorder): it yields modifier.border(width dp, brush, shape).
 */
class ComposedBorder(private val width: Float, private val brush: Brush, private val shape: Shape) : (Modifier, Composer, Int) -> Modifier {
    /** The border modifier for the composed element. */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = modifier.border(width.dp, brush, shape)
}
