/*
 * Fetches the latest videos, attaches each record's thumbnail, category and video from the same
 * response, and swaps the result into the view model's widget list. The request runs on the IO
 * dispatcher and the list edits on the main dispatcher. The placeholder to replace is matched by
 * widgetId and the CONTENT_LATEST_VIDEOS view type, so other loaders' placeholders are left alone.
 */
package app.viewmodel.widget

import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentDetail

internal class LatestVideosLoader(private val viewModel: DynamicWidgetViewModel, private val widgetId: Int) {

    suspend fun load(response: Any?) {
        var wrapper = ContentDetail(0)
        // The empty ContentDetail is handed to DetailRequestBlock, and the returned wrapper
        // replaces it; only a successful wrapper with records produces a section.
        wrapper = withContext(Dispatchers.IO) { DetailRequestBlock({ viewModel.apiHolder.api.getLatestVideo(hashMapOf<String, Any>("limit" to 4, "content_type_id" to 51)) }, wrapper).run() }

        val items = mutableListOf<ListItem>()
        if (wrapper?.isSuccess() == true) {
            val size = wrapper.data?.records?.size ?: 0
            if (size > 0) {
                // Attach thumbnail, category and video details to each record
                wrapper.data?.records?.forEach {
                    val ids = it?.mediaIds
                    // Takes the first media entry whose id equals the record's thumbnailId; a
                    // record without mediaIds matches nothing and keeps its thumbnail.
                    val media = wrapper.data?.media?.filter { media -> ids != null && media.id == ids.thumbnailId }?.getOrNull(0)
                    if (!media?.mediaPath.isNullOrBlank()) it.thumbnail = media?.mediaPath
                    val category = wrapper.data?.categories.orEmpty().filter { category -> category.id == it.categoryId }.getOrNull(0)
                    it.category = category
                    // Videos are looked up by the record id, so a record with no entry gets a null
                    // contentVideo and videoNameManual.
                    val video = wrapper.data?.videos?.get(it.id)
                    it.contentVideo = video
                    it.videoNameManual = video?.title
                }

                val item = CommonTitleAndSubHeadWrapper()
                item.titleResId = R.string.latest_videos
                item.anyObject = wrapper.data?.records
                items.add(ListItem(SectionType.CONTENT_LATEST_VIDEOS, item))
            }
        }

        withContext(Dispatchers.Main) {
            // Replace this widget's loading placeholder with the loaded items, or drop it
            val index = viewModel.widgetItems.indexOfFirst { (it.type == if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && (it.value as? ListItemLoadingStateKeep)?.let { value -> value.position == widgetId && value.viewType == SectionType.CONTENT_LATEST_VIDEOS } == true }
            if (index > -1) {
                if (items.isNotEmpty()) {
                    // Removing and then inserting at the same index puts the section exactly where
                    // its placeholder was.
                    viewModel.widgetItems.removeAt(index)
                    viewModel.widgetItems.addAll(index, items)
                    viewModel.onWidgetClicked(ItemRangeChange(index, index, items.size, 1))
                } else {
                    viewModel.widgetItems.removeAt(index)
                    viewModel.onItemRemoved(index)
                }
            }
        }
    }
}
