package app.util

import app.util.ui.dpToPx

/**
 * Density-independent pixels to pixels, in the short form the list adapters write (16.dp()).
 */
fun Int.dp(): Int = dpToPx()
