/*
 * Fetches the latest stories for one category off the main thread, attaches each record's media
 * path and category from the same response, and turns the records into list items. It then swaps
 * the matching loading placeholder in the view model's widget list for those items on the main
 * thread. The network call runs on the IO dispatcher nested inside the Default one. Only the list
 * mutation and the view model callbacks run on Main. When the request fails or returns no records,
 * the placeholder is just removed.
 */
package app.viewmodel.widget

import adapter.ItemRangeChange
import adapter.ListItem
import com.ixvevel.indiatimes.R
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentDynamicWidgetParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import util.ListUtils
import retrofit2.Response

class LatestStoryListJob(private val viewModel: DynamicWidgetViewModel, private val categoryId:Int, private val position:Int,private val params:ContentDynamicWidgetParams?) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            val detail = ContentDetail(0)
            val contentDetail = withContext(Dispatchers.IO){
                return@withContext DetailRequestBlock({
                    requestLatestStories()
                },detail).run()
            }
            val list = mutableListOf<ListItem>()
            // Records are read only on success; otherwise the list stays empty and the placeholder
            // is removed further down.
            if(contentDetail.isSuccess()){
                contentDetail.data?.records?.forEachIndexed {index,item ->
                    val media = contentDetail.data?.media?.find { mediaItem ->
                        item.mediaIds !=null &&  mediaItem.id == ImageUrlBuilder.toMediaId(true,item.mediaIds!!)
                    }
                    item.mediaPath =media?.mediaPath
                    val categoryItem = contentDetail.data?.categories?.find { category ->
                        category.id == item.categoryId
                    }
                    item.category = categoryItem
                    // The first story carries the section header, the last one gets its own item type
                    if(index == 0 ){
                        val commonTitleAndSubHeadWrapper = CommonTitleAndSubHeadWrapper();
                        commonTitleAndSubHeadWrapper.titleResId = R.string.similar_stories
                        commonTitleAndSubHeadWrapper.anyObject = item
                        list.add(ListItem(SectionType.CONTENT_LATEST_STORIES_HEADER,commonTitleAndSubHeadWrapper))
                    }else if(index == contentDetail.data!!.records!!.size - 1){

                        list.add(ListItem(SectionType.CONTENT_LATEST_STORIES_LAST_ITEM,item))
                    }else{
                        list.add(ListItem(SectionType.CONTENT_LATEST_STORIES,item))
                    }
                }
            }
            withContext(Dispatchers.Main){
                // Find the loading placeholder that was reserved for this widget
                val index = ListUtils.findIndex(viewModel.widgetItems){
                    val any = it.value as? ListItemLoadingStateKeep
                    // The expected placeholder type follows showShimmer, so the flag must still
                    // match the one used when the placeholder was added, and both position and
                    // viewType must match too.
                    it.type == (if(viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING)
                            && any != null && any.position == position && any.viewType == SectionType.CONTENT_LATEST_STORIES_FULL_IMAGE
                }
                // If no placeholder is found, findIndex gives -1, the fetched stories are dropped
                // and nothing is notified.
                if(index > -1){
                    // The placeholder is removed first so the stories are inserted at exactly its
                    // slot, keeping their order from index onward.
                    ListUtils.removeAt(index,viewModel.widgetItems)
                    if(list.isNotEmpty()) {
                        ListUtils.addAllAt(viewModel.widgetItems, index, list)
                        // The range change carries the insert position and the count of added
                        // items, so the adapter can refresh just that span.
                        viewModel.onWidgetClicked(
                            ItemRangeChange(
                                index, index, list.size, 1
                            )
                        )
                    }else{
                        viewModel.onItemRemoved(index)
                    }
                }
            }
        }
    }
    private suspend fun requestLatestStories():Response<*>{
        val map =HashMap<String,Any>()

        map["category_id"] = categoryId
        // Falls back to 4 stories when params is null or has no limit.
        map["limit"] = (params?.limit ?: 4)
        return viewModel.apiHolder.api.getFrontEndApiLatest(map)
    }

}
