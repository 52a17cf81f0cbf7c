/*
 * Loads the trending stories section of a category screen and merges it into the view model's item
 * list. The entry point switches to the IO dispatcher and runs LoadTrendingStoriesCoroutine. That
 * class has DetailRequestBlock perform the request built by FetchTrendingStoriesCoroutine, links
 * each returned record to media, category and author entries from the same response, and wraps the
 * records into at most one list item. Failures are recorded in viewModel.errorHandler under the
 * trending section type. The resulting list, even when empty, goes on the main dispatcher to
 * UpdateTrendingListCoroutine, which replaces, removes or appends the section in viewModel.items
 * and reports the change.
 */
package app.category.coroutines

import coroutine.DetailRequestBlock
import image.ImageUrlBuilder
import adapter.ItemRangeChange
import adapter.ListItem
import util.ListUtils
import section.SectionType
import indiatimes.android.model.pojo.network.ContentDetail
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.viewModel.category.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadFeatureDataCoroutine(private val viewModel: CategoryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    /** Started by its screen as a coroutine body (the completion it is given is the launch's own). */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    /**
     * Runs the load on the IO dispatcher; the trending loader itself switches to Main for error
     * display and list publishing.
     */
    suspend fun run() = withContext(Dispatchers.IO) {
        LoadTrendingStoriesCoroutine(viewModel).run(null)
    }

    class LoadTrendingStoriesCoroutine(private val viewModel: CategoryViewModel) {
        suspend fun run(fromHeadResponse: Any?) {
            val defaultDetail = ContentDetail(0)
            val trendingDetail = withContext(Dispatchers.IO) {
                // The request supplier and a fallback ContentDetail are handed to
                // DetailRequestBlock, and the block runs on IO.
                DetailRequestBlock(trendingStoriesSupplier, defaultDetail).run()
            }
            val listToDisplay = ArrayList<ListItem>()
            val headType = SectionType.HOME_TRENDING_STORIES

            if (trendingDetail.isSuccess) {
                val records = ArrayList<ContentVideoRecords>()
                val data = trendingDetail.data

                if (data != null) {
                    data.records?.forEach { trendingRecord ->

                        val trendingMedia = trendingRecord.mediaIds?.let { mediaId -> data.media?.find { it.id == ImageUrlBuilder.firstMediaId(true, mediaId) } }
                        trendingRecord.thumbnail = trendingMedia?.mediaPath

                        // Category and author are looked up by id in the same response; only the
                        // record's first author id is matched, so a record without author ids gets
                        // a null author.
                        trendingRecord.category = data.categories.find { it.id == trendingRecord.categoryId }
                        trendingRecord.author = data.authors.find { author -> trendingRecord.authorIds?.firstOrNull()?.let { author.id == it } == true }
                        // The author image comes from the media entry matching the author's
                        // mediaId and is skipped when no author was found.
                        trendingRecord.author?.authorImage = (data.media?.find { it.id == trendingRecord.author?.mediaId })?.mediaPath

                        records.add(trendingRecord)
                    }
                }
                // A single section item holds all records; an empty result adds nothing, which
                // later lets the updater drop an existing section.
                if (records.isNotEmpty()) {
                    val wrapper = CommonTitleAndSubHeadWrapper()
                    wrapper.titleResId = R.string.trending_stories
                    wrapper.subTitleResId = R.string.most_searched_stories
                    wrapper.anyObject = records
                    listToDisplay.add(ListItem(headType, wrapper))
                }
            }
            // When isNotNetwork is set, a failure marks the section and shows the error on Main;
            // any other failure is only marked.
            if (!trendingDetail.isSuccess && trendingDetail.isNotNetwork) {
                viewModel.errorHandler[headType] = true
                // The error is shown once any section has reported a failure
                if (viewModel.errorHandler.values.any { it }) {
                    withContext(Dispatchers.Main) {
                        viewModel.showError(trendingDetail, false)
                    }
                }
            } else {
                if (!trendingDetail.isSuccess) {
                    viewModel.errorHandler[headType] = true
                }
            }
            // Published even when empty, so a section left over from an earlier load is removed.
            publishList(listToDisplay)
        }

        private suspend fun publishList(dataList: List<ListItem>) = withContext(Dispatchers.Main) {
            UpdateTrendingListCoroutine(viewModel, dataList).run()
        }

        /**
         * Supplies the trending stories request.
         */
        private val trendingStoriesSupplier = FetchTrendingStoriesCoroutine(viewModel)::run

        /**
         * Requests the first page of trending stories for the current category.
         */
        class FetchTrendingStoriesCoroutine(private val viewModel: CategoryViewModel) {

            /**
             * Requests page 1 with a limit of five; category_id is sent only when pendingId is
             * set, converted with toInt.
             */
            suspend fun run(): Response<*> {
                val categotyId = viewModel.pendingId
                val params = HashMap<String, Any>().apply {
                    put("limit", 5)
                    if (categotyId != null) {
                        put("category_id", categotyId.toInt())
                    }
                    put("page", 1)
                }
                return viewModel.apiHolder.api.getCategoryTrendingStories(params)
            }
        }

        /**
         * Replaces, removes or appends the trending stories section in the view model's items.
         */
        class UpdateTrendingListCoroutine(private val viewModel: CategoryViewModel, private val trendingStories: List<ListItem>) {

            private object TrendingSectionPredicate : Function1<ListItem, Boolean> {
                override fun invoke(feature: ListItem): Boolean {
                    return feature.type == SectionType.HOME_TRENDING_STORIES
                }
            }

            /**
             * Called from publishList on the main dispatcher, so items and state are changed
             * there.
             */
            suspend fun run() {
                // Only the first item of the trending section type is found; any later ones stay
                // untouched.
                val oldIndex = viewModel.items.indexOfFirst(TrendingSectionPredicate)
                if (oldIndex > -1) {
                    // Replace case: with the section at index 3 and one new item, item 3 is
                    // removed, the new item is inserted at 3, and ItemRangeChange(3, 3, 1, 1) is
                    // posted.
                    if (trendingStories.isNotEmpty()) {
                        ListUtils.removeAt(oldIndex, viewModel.items)
                        ListUtils.insertAll(viewModel.items, oldIndex, trendingStories)
                        viewModel.state.setValue(ItemRangeChange(oldIndex, oldIndex, trendingStories.size, 1))
                    }
                    else {
                        // With no new stories, the old section is dropped and publishCount
                        // receives its former index.
                        ListUtils.removeAt(oldIndex, viewModel.items)
                        viewModel.publishCount(oldIndex)
                    }
                }
                else {
                    // Append case: with 7 items and one new story, the story lands at index 7 and
                    // ItemRangeChange(7, -1, 1) is posted; an empty list appends nothing but still
                    // posts a change of size 0.
                    val oldSize = ListUtils.sizeOf(viewModel.items)
                    viewModel.items.addAll(trendingStories)
                    viewModel.state.setValue(ItemRangeChange(oldSize, -1, trendingStories.size))
                }
            }
        }
    }
}
