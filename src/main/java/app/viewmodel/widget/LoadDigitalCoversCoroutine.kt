/*
 * Loads the digital covers section for one widget slot. It fetches a listing on the default
 * dispatcher and links each record to its microsite data. On the main thread it then puts the
 * result in place of the matching loading placeholder in widgetItems, or removes the placeholder
 * when the request fails.
 */
package app.viewmodel.widget

import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDetailCategoryListing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adapter.ListItem
import coroutine.DetailRequestBlock
import section.SectionType

internal suspend fun DynamicWidgetViewModel.LoadDigitalCoversCoroutine(position: Int) {
    withContext(Dispatchers.Default) {
        val fetchedPage = DetailRequestBlock<ContentDetailCategoryListing>(ContentDetailCategoryListing(0)) {
            // The request is sent with an empty query map.
            HashMap<String, Any>().let { query -> apiHolder.api.digitalCovers(query) }
        }.run()
        val newListItem = if (fetchedPage.isSuccess) {
            fetchedPage.data?.apply {
                // Each record gets the microsite entry stored under its id, or null when the map
                // has no such entry.
                records?.forEach { adapterModel ->
                    adapterModel.micrositeData = micrositeData?.get(adapterModel.id)
                }
            }
            // A successful fetch always yields an item, even when records is null.
            ListItem(SectionType.DIGITAL_COVERS, fetchedPage.data?.records)
        } else {
            null
        }
        withContext(Dispatchers.Main) {
            // replace the loading placeholder of this position with the result, or drop it
            val index = widgetItems.indexOfFirst {
                // A placeholder matches only if its type is the loading type in use (shimmer or
                // plain) and its data holds this position with the DIGITAL_COVERS view type.
                it.type == (if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING)
                        && (it.data as? ListItemLoadingStateKeep)?.let { item ->
                    item.position == position && item.viewType == SectionType.DIGITAL_COVERS
                } == true
            }
            // An index of -1 means no placeholder matched, so the list and its observers are left
            // untouched.
            if (index > -1) {
                if (newListItem != null) {
                    widgetItems[index] = newListItem
                    onPageLoaded(index)
                } else {
                    widgetItems.removeAt(index)
                    onItemRemoved(index)
                }
            }
        }
    }
}
