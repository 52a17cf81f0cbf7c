/*
 * Fetches content similar to the view model's contentId, turns each returned record into a list
 * row, and adds the rows to the view model. run moves to the IO dispatcher, and the loader makes
 * the request through DetailRequestBlock. Each record is then joined to its media, category and
 * video from the same response. On success, a header row and the records are added to the shared
 * viewModel.items list, and the publisher posts 2 on the Main dispatcher. Whether or not the
 * request succeeds, the loader then launches FooterQuotesCoroutine, which posts 2 again, and
 * clears isAutoPlay.
 */
package app.video.detail

import image.ImageUrlBuilder
import app.util.ConversionHelper
import androidx.lifecycle.viewModelScope
import adapter.ListItem
import section.SectionType
import indiatimes.android.viewModel.video.ContentVideoDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import indiatimes.android.model.pojo.network.ContentDetail
import retrofit2.Response

class SimilarVideosCoroutine(private val viewModel: ContentVideoDetailViewModel){

    class SimilarVideosLoader(private val viewModel: ContentVideoDetailViewModel){

        class SimilarVideosPublisher(private val viewModel: ContentVideoDetailViewModel,
                                     private val list: List<ListItem>){

            fun run() {
                viewModel.items.addAll(list)
                viewModel.contentIdLive.postValue(2)
            }

        }

        class SimilarVideosContentFetcher(private val viewModel: ContentVideoDetailViewModel){

            /**
             * Asks for page 1 of the content similar to viewModel.contentId, with at most 10
             * items.
             */
            suspend fun fetch(): Response<ContentDetail> {
                val queryMap = hashMapOf<String, Any>()
                queryMap["page"] = 1
                queryMap["limit"] = 10
                return viewModel.apiClient.api.getSimilarContent(viewModel.contentId, queryMap)
            }

        }

        suspend fun run(detailSimilarContent: Unit?){

            val contentDetail = ConversionHelper.newContentDetail(detailSimilarContent, 0)

            val contentDetailPojo = withContext(Dispatchers.IO){
                DetailRequestBlock(
                    SimilarVideosContentFetcher(
                        viewModel
                    )::fetch,
                    contentDetail
                ).run()
            }

            val similarContentList: ArrayList<ListItem> = ArrayList()
            var success = true
            // Only isSuccess decides success. A successful result whose data or records are null
            // still gets the header, but no item rows follow it.
            if (contentDetailPojo.isSuccess) {
                if (contentDetailPojo.data?.records != null) {
                    for (record in contentDetailPojo.data.records) {
                        // the record's media ids are matched against the fetched media list
                        val mediaObj =
                            contentDetailPojo.data.media?.firstOrNull { record.mediaIds != null && it.id == ImageUrlBuilder.toId(true, record.mediaIds) }
                        // If the record has no mediaIds, or no media entry matches, the thumbnail
                        // becomes null.
                        record.thumbnail = mediaObj?.mediaPath
                        // If categoryId matches no category, category stays null.
                        record.category = contentDetailPojo.data.categories.firstOrNull { it.id == record.categoryId }
                        // Videos are looked up by record id. A missing map or entry gives null,
                        // and videoNameManual is then null too.
                        record.contentVideo = contentDetailPojo.data.videos?.get(record.id)
                        record.videoNameManual = record.contentVideo?.title
                        val listItem: ListItem = ListItem(SectionType.VIDEO_ITEM_VIEW_TYPE_2, record)
                        similarContentList.add(listItem)
                    }
                }
            }
            else {
                success = false
            }

            if(success){
                // The header is added on the current dispatcher just before the publisher appends
                // the records on Main, so it lands directly above them in items.
                viewModel.items.add(ListItem(SectionType.HEADER_TEXT_ITEM,null))
                withContext(Dispatchers.Main) {
                    SimilarVideosPublisher(
                        viewModel,
                        similarContentList
                    ).run()
                }
            }

            // The footer is launched in viewModelScope and not awaited, so its post of 2 may
            // arrive after this method has already cleared isAutoPlay.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                FooterQuotesCoroutine(
                    viewModel
                ).run()
            }

            // Cleared after every run, whether or not the fetch succeeded.
            viewModel.isAutoPlay = false
        }
    }

    suspend fun run(){
        withContext(Dispatchers.IO) {
            SimilarVideosLoader(
                viewModel
            ).run(Unit)
        }
    }
}
