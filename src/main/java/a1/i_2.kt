/** Facade for the Compose calls the onboarding code makes as a1.i_2: Updater.set and padding, whose JVM names Java cannot write. */
@file:JvmName("i_2")

package a1

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Updater.set: writes value into the node being emitted when it is new or changed. */
fun A(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) {
    Updater<Any?>(composer).set(value, block)
}

/** Modifier.padding(start, top, end, bottom) in dp; a side whose bit (1 start, 2 top, 4 end, 8 bottom) is set in mask keeps its default 0. */
fun w(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    modifier.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
