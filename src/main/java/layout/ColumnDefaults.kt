package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Facade for the size modifiers the login popup uses as layout.ColumnDefaults. */
object ColumnDefaults {
    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillWholeMaxSize: Modifier = Modifier.fillMaxSize()

    /** modifier.fillMaxWidth(). */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** modifier.height(height dp). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
