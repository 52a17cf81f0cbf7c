/** Facade for the padding call OnBoardingContent makes as a1.ComposeUtils (padding-qDBjuR0 is not writable in Java). */
@file:JvmName("ComposeUtils")

package a1

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier.padding(start, top, end, bottom) in dp; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in mask keeps its default 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
