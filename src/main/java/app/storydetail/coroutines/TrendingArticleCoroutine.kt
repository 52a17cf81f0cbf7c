/*
 * Fetches a category's trending list in the given scope, joins each record to its first matching
 * media entry (for the thumbnail) and to its category, then puts the list into the page as a
 * DONT_MISS_CONTENT_WIDGET item. The request runs on the IO dispatcher, the joining runs in the
 * scope's own context, and the list write runs on Main, so within this code model.widgetItems is
 * only touched on Main. The loading item tagged with loadingUniquePosition is replaced and its
 * index reported through pageUpdates. Without such an item, the list goes to widgetItems at
 * positionWidget. Nothing happens on a failed request or an empty list.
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

class TrendingArticleCoroutine(private val model : ContentDetailPageViewModel, private val catId : Int, private val positionWidget : Int, private val widgetItems : MutableList<ListItem>, private val loadingUniquePosition : Int) {

    private val skipRequestBlock = SkipRequestBlock()

    operator fun invoke(scope: CoroutineScope){

        scope.launch {

            val response: ContentDetail = withContext(Dispatchers.IO){

                // skipRequestBlock wraps the request and is given an empty ContentDetail as
                // detailRequestBlock.
                skipRequestBlock(action = {

                    model.apiHolder.api.getFrontEndApiTrending(HashMap<String, Any>().also {
                        it["limit"] = 15
                        // catId selects the category, and the other parameters are fixed,
                        // requesting page 1 with at most 15 records.
                        it["category_id"] = catId
                        it["page"] = 1
                        it["merge_box_id"] = 167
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
                            // For example, if parseId yields 42 for a record, the first media
                            // entry with id 42 supplies its thumbnail. A record with null mediaIds
                            // matches nothing.
                            if (data.records[i].mediaIds != null && mediaMedia.id == ImageUrlBuilder.parseId(false, mediaId)) {
                                media2.add(mediaMedia)
                            }
                        }
                        media = media2.getOrNull(0)
                    }

                    val imagePath = if (media != null) media.mediaPath else null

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

                    // The first category whose id equals the record's categoryId is set, replacing
                    // any category already on the record, or null when none matches.
                    val category4 = category2.getOrNull(0)

                    data.records[i].category = category4

                }

                withContext(Dispatchers.Main){

                    // Replace the loading placeholder of this widget with the loaded records
                    val index = ListUtils.findIndex(model.widgetItems) {

                        it.type == SectionType.WIDGET_LOADING && it.data is ListItemLoadingStateKeep && (it.data as ListItemLoadingStateKeep).position == loadingUniquePosition

                    }

                    // Only the placeholder path posts an ItemRangeChange, with -1 in the first
                    // four fields and the index last. Writing to widgetItems at positionWidget
                    // posts nothing, and an out-of-range positionWidget drops the result.
                    if (index < model.widgetItems.size){
                        model.widgetItems[index] = ListItem(SectionType.DONT_MISS_CONTENT_WIDGET, response.data.records)
                        model.pageUpdates.postValue(ItemRangeChange(-1, -1, -1, -1, index))
                    } else {
                        if (positionWidget < widgetItems.size){
                            widgetItems[positionWidget] = ListItem(SectionType.DONT_MISS_CONTENT_WIDGET, response.data.records)
                        }
                    }

                }

            }

        }

    }

}
