/*
 * Swaps or removes the explore screen's loading rows in place in exploreItems. It tells observers
 * of the change through filterLiveData or postFilterIndex.
 */
package loaders

import adapter.ItemRangeChange
import adapter.ListItem
import indiatimes.android.viewModel.explore.ExploreViewModel
import section.SectionType

/**
 * Puts row in place of the explore screen's loading placeholder for the given row type and tells the
 * screen which index changed, or drops the placeholder when row is null. Without a placeholder of
 * that type nothing changes.
 */
fun ExploreViewModel.replacePlaceholder(type: SectionType, row: ListItem?) {
    // Matches only the first shimmer row whose data is the requested type, so each type's
    // placeholder is handled once; an index of -1 means there is none.
    val index = exploreItems.indexOfFirst {
        it is ListItem && it.type == SectionType.WIDGET_LOADING_SHIMMER && it.data == type
    }
    if (index > -1) {
        if (row != null) {
            exploreItems[index] = row
            filterLiveData.value = ItemRangeChange(-1, -1, -1, -1, index)
        } else {
            exploreItems.removeAt(index)
            ExploreViewModel.postFilterIndex(this, index)
        }
    }
}
