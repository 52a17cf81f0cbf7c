package b0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Facade for the padding modifier the onboarding code constructs as b0.d1_2: Modifier.padding(start,
 * top, end, bottom) in dp; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in mask keeps its
 * default 0.
 */
class d1_2(start: Float, top: Float, end: Float, bottom: Float, mask: Int) : Modifier by Modifier.padding(
    if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
    if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
