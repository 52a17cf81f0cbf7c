/*
 * Fetches trending videos off the main thread and enriches each record with its category,
 * thumbnail path and video entry from the same response. All the records are grouped into one list
 * item that also carries a title and a subtitle. On the main thread it finds the loading
 * placeholder reserved for this position. It replaces that placeholder in place with the single
 * item, or removes it when no item was built.
 */
package app.viewmodel.widget

import adapter.ListItem
import com.ixvevel.indiatimes.R
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentVideoRecords
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import util.ListUtils
import retrofit2.Response

class TrendingVideoListJob(private val viewModel: DynamicWidgetViewModel, private val position:Int) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            val detail = ContentDetail(0)
            val contentDetail = withContext(Dispatchers.IO){
                return@withContext DetailRequestBlock({
                    requestTrendingVideos()
                },detail).run()
            }
            var videoListItem:ListItem?  = null
            val videoList:MutableList<ContentVideoRecords> =ArrayList()

            if(contentDetail.isSuccess()){
                val temp = contentDetail.data
                temp?.records?.forEach {
                    val categoryItem = contentDetail.data?.categories?.find { category ->
                        category.id == it.categoryId
                    }
                    it.category = categoryItem

                    val media = contentDetail.data?.media?.find { mediaItem ->
                        it.mediaIds !=null && mediaItem.id == ImageUrlBuilder.toMediaId(true,it.mediaIds!!)
                    }
                    it.thumbnail =media?.mediaPath

                    // The video's title also fills videoNameManual, so both stay null when no
                    // video comes back for this record's id.
                    val contentVideo = contentDetail.data?.videos?.get(it.id)
                    it.contentVideo =contentVideo
                    it.videoNameManual =contentVideo?.title

                    // Every record is kept, even one with no matched category, thumbnail or video.
                    videoList.add(it)
                }
                // A failed request or an empty record list leaves videoListItem null, which makes
                // the placeholder be removed below.
                if(videoList.isNotEmpty()) {
                    val commonTitleAndSubHeadWrapper = CommonTitleAndSubHeadWrapper();
                    commonTitleAndSubHeadWrapper.titleResId = R.string.trending_videos
                    commonTitleAndSubHeadWrapper.subTitleResId = R.string.most_searched_video
                    // The whole list travels as anyObject, so one HOME_TRENDING_VIDEOS item
                    // renders every video.
                    commonTitleAndSubHeadWrapper.anyObject = videoList
                    videoListItem = ListItem(SectionType.HOME_TRENDING_VIDEOS,commonTitleAndSubHeadWrapper)
                }
            }
            withContext(Dispatchers.Main){
               // Find the loading placeholder that was reserved for this widget
               val index = ListUtils.findIndex(viewModel.widgetItems){
                    val any = it.value as? ListItemLoadingStateKeep
                    it.type == (if(viewModel.showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING)
                            && any != null && any.position == position && any.viewType == SectionType.HOME_TRENDING_VIDEOS
                }
                // With no matching placeholder, index is -1 and the built item is discarded.
                if(index > -1){

                    if(videoListItem != null){
                        // The slot is overwritten rather than removed and reinserted, so the list
                        // size stays the same and only this index is reported through
                        // onPageLoaded.
                        viewModel.widgetItems[index] = videoListItem
                        viewModel.onPageLoaded(index)
                    }else{
                        ListUtils.removeAt(index,viewModel.widgetItems)
                        viewModel.onItemRemoved(index)
                    }

                }
            }
        }
    }
    private suspend fun requestTrendingVideos():Response<*>{
        val map =HashMap<String,Any>()
        // The limit and content type are fixed here and not taken from any widget params.
        map["limit"] = 5
        map["content_type_id"] = 51
        return viewModel.apiHolder.api.getTrendingVideo(map)
    }
}
