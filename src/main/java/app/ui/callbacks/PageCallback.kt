/*
 * Implements a function of the page index, so the pager calls it directly with the tapped page.
 */
package app.ui.callbacks

import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * Tap on a page of a feed pager: opens the record shown on that page. It holds the list it was
 * made with, so the adapter sets a new one on every bind.
 */
class PageCallback(
    private val onVideoClicked: (ContentVideoRecords) -> Unit,
    private val items: List<ContentVideoRecords>
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // getOrNull makes an out-of-range page, such as -1 or 5 on a three-item list, do nothing
        // instead of throwing.
        items.getOrNull(page)?.let { onVideoClicked(it) }
    }
}
