/*
 * Fetches the most searched stories, attaches each record's thumbnail and category from the same
 * response, and replaces this widget's loading placeholder with a titled section. Processing runs
 * on the default dispatcher, the request on IO and the list edit on main. A failed or empty
 * response removes the placeholder instead.
 */
package app.viewmodel.widget

import adapter.ListItem
import section.SectionType
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentDetail

internal class TrendingStoriesLoader(private val viewModel: DynamicWidgetViewModel, private val widgetId: Int) {

    suspend fun load(response: Any?) {
        withContext(Dispatchers.Default) {
            var wrapper = ContentDetail(0)
            // The returned wrapper replaces the empty ContentDetail; only a successful one can
            // yield a section.
            wrapper = withContext(Dispatchers.IO) { DetailRequestBlock({ viewModel.apiHolder.api.mostSearchedStories() }, wrapper).run() }

            var item: ListItem? = null
            if (wrapper?.isSuccess() == true) {
                val list = arrayListOf<ContentVideoRecords>()
                // Attach thumbnail and category to each record
                wrapper.data?.apply {
                    records?.forEach {
                        val ids = it?.mediaIds
                        // The first media entry whose id equals the record's thumbnailId supplies
                        // the thumbnail; a blank or missing path keeps the existing one.
                        val media = wrapper.data?.media?.filter { media -> media.id == ids?.thumbnailId }?.getOrNull(0)
                        if (!media?.mediaPath.isNullOrBlank()) it.thumbnail = media?.mediaPath
                        val category = wrapper.data?.categories.orEmpty().filter { category -> category.id == it.categoryId }.getOrNull(0)
                        it.category = category
                        // Every record is kept, so list is empty only when the response had no
                        // records.
                        list.add(it)
                    }
                }

                if (list.isNotEmpty()) {
                    val title = CommonTitleAndSubHeadWrapper()
                    title.titleResId = R.string.trending_stories
                    title.subTitleResId = R.string.most_searched_stories
                    title.anyObject = list
                    item = ListItem(SectionType.CONTENT_TRENDING_STORIES, title)
                }
            }

            withContext(Dispatchers.Main) {
                // Replace this widget's loading placeholder with the loaded item, or drop it
                val index = viewModel.widgetItems.indexOfFirst { (it.type == if (viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING) && (it.value as? ListItemLoadingStateKeep)?.let { value -> value.position == widgetId && value.viewType == SectionType.CONTENT_TRENDING_STORIES } == true }
                if (index > -1) {
                    if (item != null) {
                        // The single section item overwrites the placeholder in place, so the list
                        // size is unchanged, and onPageLoaded is given that index.
                        viewModel.widgetItems[index] = item
                        viewModel.onPageLoaded(index)
                    } else {
                        viewModel.widgetItems.removeAt(index)
                        viewModel.onItemRemoved(index)
                    }
                }
            }
        }
    }
}
