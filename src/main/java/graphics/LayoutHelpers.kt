/** Facade for the Updater.set and padding calls the onboarding and login-popup layouts make as graphics.LayoutHelpers. */
@file:JvmName("LayoutHelpers")

package graphics

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Updater.set: writes value into the node being emitted when it is new or changed. */
fun set(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) {
    // Wraps the composer in an Updater. set calls block with the node being emitted and value only
    // when the composer records value as new or changed since the last composition, so
    // recompositions with an equal value skip the write. It must run while that node is current,
    // after it is created and before its children.
    Updater<Any?>(composer).set(value, block)
}

/** modifier.padding(all dp). */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** Modifier.padding(start, top, end, bottom) in dp; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in mask keeps its default 0. */
fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
