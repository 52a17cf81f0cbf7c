/*
 * Loads a widget's record list off the main thread, fills in each record's thumbnail and category
 * from the media and category lists sent with it, then swaps the list into the page on the main
 * thread. Calling invoke launches the work in the given scope and returns at once. The result
 * replaces the loading item in model.widgetItems whose position equals loadingUniquePosition, and
 * a page update is posted for that index. Without such an item, the result goes into widgetItems
 * at positionWidget instead. A failed or empty response changes nothing, so the loading item
 * stays.
 */
package app.storydetail.coroutines

import image.ImageUrlBuilder
import util.ListUtils
import adapter.ItemRangeChange
import adapter.ListItem
import section.SectionType
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentCategory
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentMedia
import indiatimes.android.viewModel.storydetail.ContentDetailPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadingArticleCoroutine(private val model : ContentDetailPageViewModel, private val contentId : Int, private val positionWidget : Int, private val widgetItems : MutableList<ListItem>, private val loadingUniquePosition : Int) {

    private val skipRequestBlock = SkipRequestBlock()

    operator fun invoke(scope: CoroutineScope){

        scope.launch {

            val response: ContentDetail = withContext(Dispatchers.IO){

                // The API call runs on the IO dispatcher through skipRequestBlock, with an empty
                // ContentDetail passed as detailRequestBlock.
                skipRequestBlock(action = {

                    model.apiHolder.api.getContentDetailReadingNowWidget(contentId, HashMap<String, Any>().also {
                        // Asks for the first page of at most 15 records.
                        it["limit"] = 15
                        it["page"] = 1
                        it["locale_id"] = 1
                    })

                }, detailRequestBlock = ContentDetail())

            }

            if (response.isSuccess && response.data != null && response.data.records != null && !response.data.records.isNullOrEmpty()) {

                for (i in response.data.records.indices) {

                    val data = response.data

                    var media: ContentMedia? = null

                    if (data.media != null) {
                        val mediaId = data.records[i].mediaIds
                        val media2 = java.util.ArrayList<ContentMedia>()
                        for (mediaMedia in data.media) {
                            // A media entry matches when its id equals the id parsed from the
                            // record's mediaIds, and only the first match is kept.
                            if (data.records[i].mediaIds != null && mediaMedia.id == ImageUrlBuilder.parseId(false, mediaId)) {
                                media2.add(mediaMedia)
                            }
                        }
                        media = media2.getOrNull(0)
                    }

                    val imagePath = if (media != null) media.mediaPath else null

                    // A missing or blank media path leaves the record's existing thumbnail
                    // unchanged.
                    if (imagePath != null && !imagePath.isBlank()) {
                        data.records[i].setThumbnail(imagePath)
                    }

                    val category = data.categories

                    val category2 = ArrayList<ContentCategory>()
                    for (category3 in category) {
                        if (category3.id == data.records[i].categoryId) {
                            category2.add(category3)
                        }
                    }
                    val category4 = category2.getOrNull(0)

                    // This always overwrites the category, so a record whose categoryId matches no
                    // entry ends up with null.
                    data.records[i].category = category4

                }

                withContext(Dispatchers.Main){

                    // Replace the loading placeholder of this widget with the loaded records
                    val index = ListUtils.findIndex(model.widgetItems) {

                        it.type == SectionType.WIDGET_LOADING && it.data is ListItemLoadingStateKeep && (it.data as ListItemLoadingStateKeep).position == loadingUniquePosition

                    }

                    // An index at or past the end of model.widgetItems counts as no placeholder
                    // found. The records then go to widgetItems only if positionWidget is in
                    // range, and no page update is posted.
                    if (index < model.widgetItems.size){
                        model.widgetItems[index] = ListItem(SectionType.READING_NOW_CONTENT_WIDGET, response.data.records)
                        model.pageUpdates.postValue(ItemRangeChange(-1, -1, -1, -1, index))
                    } else {
                        if (positionWidget < widgetItems.size){
                            widgetItems[positionWidget] = ListItem(SectionType.READING_NOW_CONTENT_WIDGET, response.data.records)
                        }
                    }

                }

            }

        }

    }

}
