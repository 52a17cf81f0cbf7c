/*
 * Loads the first page of the originals list and hands it to the video view model as a section.
 * The outer run moves to the Default dispatcher and builds a loader. The loader wraps the
 * fetcher's fetch method and a ContentDetail built from 0 in a DetailRequestBlock, which it runs
 * on the IO dispatcher. It then fills a new item list through populateSection and passes that list
 * to fetchSection.
 */
package app.video.detail

import indiatimes.android.model.pojo.network.ContentDetail
import adapter.ListItem
import section.SectionType
import indiatimes.android.viewModel.video.VideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import coroutine.DetailRequestBlock
import retrofit2.Response

class BrowseVideoListCoroutine(private val viewModel: VideoViewModel){

    class BrowseVideoListLoader(private val viewModel: VideoViewModel){

        class BrowseOriginalsFetcher(private val viewModel: VideoViewModel){

            /**
             * Asks for page 1 with at most 10 items.
             */
            suspend fun fetch(): Response<*> {
                val queryMap = hashMapOf<String, Any>()
                queryMap["page"] = 1
                queryMap["limit"] = 10
                return viewModel.apiClient.api.getOriginalsList(queryMap)
            }

        }

        suspend fun run(listRalroTor: Unit?){

            val sectionType = SectionType.ORIGINALS_LIST

            val contentDetail = ContentDetail(0)

            // The request block runs inside Dispatchers.IO, and its result is what populateSection
            // reads.
            val contentDetailPojoShow = withContext(Dispatchers.IO){
                DetailRequestBlock(
                    BrowseOriginalsFetcher(
                        viewModel
                    )::fetch,
                    contentDetail
                ).run()
            }

            val itemsList = ArrayList<ListItem>()
            // populateSection has to fill itemsList before fetchSection receives it, so these two
            // calls keep this order.
            viewModel.populateSection(itemsList, sectionType, contentDetailPojoShow)

            viewModel.fetchSection(sectionType, itemsList)
        }

    }

    suspend fun run(){
        withContext(Dispatchers.Default) {
            BrowseVideoListLoader(
                viewModel
            ).run(Unit)
        }
    }

}
