/** Facade for the padding and Updater.set calls OnBoardingContent and OnBoardingLayoutContent make as a1.ComposeUtils. */
@file:JvmName("ComposeUtils")

package a1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier.padding(start, top, end, bottom) in dp; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in mask keeps its default 0. */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    w(modifier, start, top, end, bottom, mask)

/** Updater.set: writes value into the node being emitted when it is new or changed. */
fun updateNode(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) = A(composer, value, block)
