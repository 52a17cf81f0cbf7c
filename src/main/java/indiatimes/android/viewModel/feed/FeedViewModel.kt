/*
 * Builds the home feed list and pages more articles into it. prepareHomeListData resets paging,
 * clears the shared widgetItems list, fetches the user's followed author and category ids in
 * parallel, and passes the stored home-page widget records to the base class. getNextArticles then
 * pages through the article feed. It first uses a feed filtered by up to five followed author and
 * category ids, then the unfiltered feed once that phase runs dry, and places a personalized
 * widget placeholder after every widgetPosition articles. Observers see each change through
 * feedState as ItemRangeChange values and see loads end through loadingState. Both loaders return
 * early while isLoadingNextPage is set, and the followed ids, widget config and stale flag live in
 * ContentRecordMapper.
 */
package indiatimes.android.viewModel.feed

import app.localstore.KeywordPrefStore2

import adapter.ItemRangeChange
import adapter.ListItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import mapper.ContentRecordMapper
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.network.ContentBookMarkIdsPojo
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentDynamicWidgetData
import indiatimes.android.model.pojo.network.ContentDynamicWidgetRecord
import indiatimes.android.model.pojo.network.ContentUserData
import indiatimes.android.model.pojo.network.ContentVideoRecords
import util.ListUtils.addItem
import app.localstore.KeywordPrefStore2 as KeywordPrefStore
import app.localstore.PrefKey
import network.ApiHolder
import image.ImageUrlBuilder.parseId
import coroutine.DetailRequestBlock
import section.SectionType
import app.util.ui.hasContentUserData
import app.util.ui.isNetworkAvailable
import app.viewmodel.widget.DynamicWidgetViewModel
import viewmodel.postOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each direct edit of widgetItems in this class is followed by a feedState emission, so the
 * adapter can apply the matching range.
 */
class FeedViewModel(prefHelper: KeywordPrefStore, apiClient: ApiHolder) : DynamicWidgetViewModel(prefHelper, apiClient) {

    /**
     * Written with .value, which LiveData allows only on the main thread, so callers of the
     * methods that set it must run on main or inside withContext(Dispatchers.Main).
     */
    private val mutableFeedState = MutableLiveData<ItemRangeChange>()
    /**
     * Only ever receives false, when a load finishes or is skipped; nothing in this class posts
     * true.
     */
    private val mutableLoadingState = MutableLiveData<Boolean>()

    val feedState: LiveData<ItemRangeChange>
        get() = mutableFeedState

    val loadingState: LiveData<Boolean>
        get() = mutableLoadingState

    /**
     * Read from preferences on each online rebuild; only its token is used, to fetch the followed
     * ids.
     */
    private var userData: ContentUserData? = null
    /**
     * Index into personalizedFeedData.records of the next widget to place; it advances even when a
     * record's type is unmapped, so that record is skipped until the next rebuild.
     */
    private var widgetIndex = 0
    /**
     * Articles placed since the last rebuild, counted across pages; recordCount % widgetPosition
     * decides where widgets go.
     */
    private var recordCount = 0
    /**
     * Filtered-feed pages loaded so far; -1 marks that phase as finished, after which categoryPage
     * drives paging.
     */
    private var articlePage = 0
    /**
     * Unfiltered-feed pages loaded so far; it becomes -1 when a successful request in that phase
     * returns no records, which stops paging until the next rebuild.
     */
    private var categoryPage = 0


    /**
     * Checked and set by both loaders and cleared on each finishing path, except when
     * getNextArticles restarts itself for another page.
     */
    var isLoadingNextPage: Boolean = false

    /**
     * Loading rows start out as WIDGET_LOADING_SHIMMER rather than WIDGET_LOADING, because
     * showShimmer picks between them.
     */
    init {
        showShimmer = true
        hasContentUserData(prefHelper)
    }

    /**
     * Replaces the shared follower id set only on success, running the request on Dispatchers.IO;
     * a failure keeps the previous ids, and a success with null data leaves the set empty.
     */
    private suspend fun loadFollowerIds(token: String) {
        val followerIds = withContext(Dispatchers.IO) {
            DetailRequestBlock({ apiClient.api.getAutherFollowers(token) }, ContentBookMarkIdsPojo()).run()
        }
        if (followerIds.isSuccess) {
            val data = followerIds.data
            ContentRecordMapper.ensureFollowerIds()
            ContentRecordMapper.followerIds?.clear()
            if (data != null) {
                ContentRecordMapper.followerIds?.addAll(data)
            }
        }
    }

    /**
     * Same contract as loadFollowerIds, for the shared category id set that getNextArticles reads
     * to build its category_ids filter.
     */
    private suspend fun loadCategoryIds(token: String) {
        val categoryIds = withContext(Dispatchers.IO) {
            DetailRequestBlock({ apiClient.api.getCategoryFollowers(token) }, ContentBookMarkIdsPojo()).run()
        }
        if (categoryIds.isSuccess) {
            val data = categoryIds.data
            ContentRecordMapper.ensureCategoryIds()
            ContentRecordMapper.categoryIds?.clear()
            if (data != null) {
                ContentRecordMapper.categoryIds?.addAll(data)
            }
        }
    }

    /**
     * Rebuilds the feed from scratch. It returns early while a load runs, and also when items
     * exist, nothing marked the data stale and refresh is false; when offline with items present
     * it keeps the list and only ends loading.
     */
    fun prepareHomeListData(refresh: Boolean) {
        if (isLoadingNextPage)
            return
        if (!ContentRecordMapper.isStale && !refresh && !widgetItems.isEmpty())
            return
        // Cleared before the network check, so an offline attempt also uses up the stale mark.
        ContentRecordMapper.isStale = false
        val context = IndiaTimesApplication.getAppAccessor().isNetworkAvailable()
        if (!context && !widgetItems.isEmpty()) {
            mutableLoadingState.postOnMain(false)
            return
        }
        // Set before the counters reset, and held through the coroutine below, so getNextArticles
        // stays blocked until the rebuild finishes.
        isLoadingNextPage = true
        // Paging restarts in the filtered phase at page 0, which makes the next getNextArticles
        // add the section title again.
        articlePage = 0
        categoryPage = 0
        widgetIndex = 0
        recordCount = widgetIndex

        // Clears under the list's lock, then emits an empty ItemRangeChange() so observers drop
        // the old rows; this must run on the main thread because of .value.
        if (!widgetItems.isEmpty()) {
            synchronized(widgetItems) {
                widgetItems.clear()
            }
            mutableFeedState.value = ItemRangeChange()
        }

        // Falls back to the widget config cached in preferences; it may still be null, which leads
        // to the empty-state branches below.
        if (ContentRecordMapper.dynamicWidgetData == null) {
            ContentRecordMapper.dynamicWidgetData = KeywordPrefStore2.getObject(PrefKey.DYNAMIC_WIDGET_DATA, ContentDynamicWidgetData::class.java)
        }

        if (context) {
            val homePage = ContentRecordMapper.dynamicWidgetData?.data?.homePage
            if (homePage != null) {

                updateEmptyState(false, false, false)

                userData = KeywordPrefStore2.getObject(PrefKey.CONTENT_USER_DATA, ContentUserData::class.java)

                viewModelScope.launch {


                    // Both id fetches run in parallel and are awaited before any widget or article
                    // is built, so isFollowing and the paging filters see the current followed
                    // sets.
                    if (userData?.token != null) {
                        val follower = async { loadFollowerIds(userData!!.token!!) }
                        val category = async { loadCategoryIds(userData!!.token!!) }
                        follower.join()
                        category.await()
                    }
                    // Each configured home-page record goes to the base class's successWidget, in
                    // order.
                    ContentRecordMapper.dynamicWidgetData?.data?.homePage?.data?.records?.let {
                        for (dataItem in it) {
                            successWidget(dataItem)
                        }
                    }
                    val isPersonalizedFeedStories = ContentRecordMapper.dynamicWidgetData?.data?.homePage?.data?.personalizedFeedData?.personalizedFeedStories
                            ?: false
                    // Appends a trailing loading row whose payload, SectionType.WIDGET_LOADING, is
                    // the marker getNextArticles looks for so it can insert new pages before that
                    // row.
                    if (isPersonalizedFeedStories) {
                        withContext(Dispatchers.Main) {
                            val loading = if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING
                            addItem(ListItem(loading, SectionType.WIDGET_LOADING), widgetItems)
                            mutableFeedState.value = ItemRangeChange()
                        }
                        isLoadingNextPage = false
                    }
                    // Clearing the flag at the end of this coroutine is what lets getNextArticles
                    // start paging.
                    mutableLoadingState.postOnMain(false)
                    isLoadingNextPage = false
                }
                return
            } else {
                updateEmptyState(true, false, false)
            }
        } else {
            updateEmptyState(true, true, true)
        }
        // This runs only when no feed coroutine was launched; that coroutine does this when it ends.
        mutableLoadingState.postOnMain(false)
        isLoadingNextPage = false
    }

    /**
     * Forces a rebuild that skips the stale check but still respects the load-in-progress guard.
     */
    override fun refresh() {
        prepareHomeListData(true)
    }

    /**
     * Passes a loaded page position to observers as an ItemRangeChange with only the last argument
     * set.
     */
    override fun onPageLoaded(position: Int) {
        mutableFeedState.value = ItemRangeChange(-1, -1, -1, -1, position)
    }

    /**
     * Reports one changed item: the position goes in the first argument and a count of 1 in the
     * third.
     */
    override fun onItemsUpdated(position: Int) {
        mutableFeedState.value = ItemRangeChange(position, -1, 1, -1, -1)
    }

    /**
     * Reports one removed item: the position goes in the second argument and 1 in the fourth, the
     * same second slot getNextArticles fills with the old trailer index.
     */
    override fun onItemRemoved(position: Int) {
        mutableFeedState.value = ItemRangeChange(-1, position, -1, 1, -1)

    }

    /**
     * Passes a range computed elsewhere straight through to observers.
     */
    override fun onWidgetClicked(ranges: ItemRangeChange) {
        mutableFeedState.value = ranges
    }

    /**
     * Loads the next article page and splices it into widgetItems before the trailing loading row.
     * Pages that add only duplicates, and empty pages that end a phase, make the method restart
     * itself for the next page; paging stops once both counters are -1.
     */
    fun getNextArticles() {
        if (isLoadingNextPage)
            return
        isLoadingNextPage = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // page value before this request; 0 means the section title still has to be added
                var startPage = articlePage
                val filters = HashMap<String, Any>()
                // Only the first five ids of each followed set are sent, in iteration order,
                // comma-joined with the last comma dropped; for example, ids 7 and 9 give "7,9".
                if (articlePage != -1) {

                    ContentRecordMapper.ensureFollowerIds()
                    val followerItemBuilder = StringBuilder()

                    ContentRecordMapper.followerIds?.asSequence()?.take(5)?.let {
                        for (followerId in it) {
                            followerItemBuilder.append(followerId).append(",")
                        }
                    }
                    val followerItemsString = if (followerItemBuilder.isNotEmpty()) followerItemBuilder.dropLast(1).toString() else followerItemBuilder.toString()

                    ContentRecordMapper.ensureCategoryIds()
                    val categoryItemBuilder = StringBuilder()

                    ContentRecordMapper.categoryIds?.asSequence()?.take(5)?.let {
                        for (category in it) {
                            categoryItemBuilder.append(category).append(",")
                        }
                    }
                    val categoryItemsString = if (categoryItemBuilder.isNotEmpty()) categoryItemBuilder.dropLast(1).toString() else categoryItemBuilder.toString()


                    // With no followed ids at all, the filtered phase is dropped at once, and this
                    // same request asks for unfiltered page categoryPage + 1.
                    if (!followerItemsString.isBlank() || !categoryItemsString.isBlank()) {
                        // Page numbers sent are one-based, so articlePage 0 requests page 1.
                        filters["page"] = articlePage + 1
                        if (!followerItemsString.isBlank())
                            filters["author_ids"] = followerItemsString
                        if (!categoryItemsString.isBlank())
                            filters["category_ids"] = categoryItemsString
                    } else {
                        articlePage = -1
                        filters["page"] = categoryPage + 1
                    }
                } else {
                    filters["page"] = categoryPage + 1
                }
                filters["limit"] = 10
                val feedResponse = withContext(Dispatchers.IO) {
                    DetailRequestBlock({ apiClient.api.getFrontEndApiLatest(filters) }, ContentDetail()).run()
                }

                // A failed request changes no counters and does not retry; it only falls through
                // to clearing the flag.
                if (feedResponse.isSuccess) {
                    val videoDataRecords = feedResponse.data?.records
                    if (videoDataRecords != null && !videoDataRecords.isEmpty()) {
                        // Checks articlePage as it is now, so if the filtered phase was dropped
                        // while building this request, categoryPage is the counter that advances.
                        if (articlePage != -1) {
                            articlePage++
                        } else {
                            categoryPage++
                        }
                        val contentVideoRecords = ArrayList<ContentVideoRecords>()
                        for (record in videoDataRecords) {
                            // Records already shown as latest-article rows with the same id are
                            // dropped, so overlap between pages or phases adds no duplicate rows.
                            val present = widgetItems.any { item -> item.sectionType == SectionType.HOME_PAGE_LATEST_ARTICLES && (item.payload as? ContentVideoRecords)?.id == record.id }
                            if (!present)
                                contentVideoRecords.add(record)
                        }
                        if (!contentVideoRecords.isEmpty()) {
                            val listItems = ArrayList<ListItem>()
                            var startPosition = -1
                            var count = -1
                            var loadingItemCount = -1
                            val widgetPendingData = ArrayList<Pair<Int, ContentDynamicWidgetRecord>>()
                            for (record in contentVideoRecords) {
                                val personalizedFeedStories = ContentRecordMapper.dynamicWidgetData?.data?.homePage?.data?.personalizedFeedData
                                if (personalizedFeedStories != null) {
                                    val widgetPosition = personalizedFeedStories.widgetPosition
                                    val widgetCount = personalizedFeedStories.records.size
                                    // Example: with widgetPosition 4, placeholders go before
                                    // articles 5, 9 and 13, once 4, 8 and 12 have been placed,
                                    // until the widget records run out; recordCount > 0 keeps a
                                    // widget from coming before the first article.
                                    if ((recordCount > 0) && (recordCount % widgetPosition) == 0 && (widgetIndex < widgetCount)) {
                                        val item = personalizedFeedStories.records.getOrNull(widgetIndex)
                                        if (item != null) {
                                            // Unknown type strings map to null and get no row, but
                                            // widgetIndex still advances below.
                                            val sectionType = when (item.type) {
                                                "todays-top-articles" -> SectionType.HOME_PAGE_TOP_10_ARTICLES
                                                "experts-to-follow" -> SectionType.HOME_PAGE_EXPERT_TO_FOLLOW
                                                "content-categories-to-follow" -> SectionType.HOME_PAGE_TOP_CATEGORIES_HEADER
                                                "content-categories-section" -> SectionType.CONTENT_SUB_CATEGORIES
                                                "content-categories-tags-section" -> SectionType.CONTENT_SUB_CATEGORIES_TAGS
                                                "todays-top-category-articles" -> SectionType.CONTENT_FEATURED_IN_FASHION
                                                "latest-articles" -> SectionType.CONTENT_LATEST_STORIES_FULL_IMAGE
                                                "trending-articles-horizontal-scroll" -> SectionType.CONTENT_TRENDING_STORIES
                                                "popular-shows" -> SectionType.VIDEO_POPULAR_SHOWS
                                                "digital-covers" -> SectionType.DIGITAL_COVERS
                                                "trending-stories" -> SectionType.HOME_TRENDING_STORIES
                                                "trending-videos" -> SectionType.HOME_TRENDING_VIDEOS
                                                "featured-stories" -> SectionType.HOME_FEATURED_STORIES
                                                else -> null
                                            }
                                            if (sectionType != null) {
                                                // The placeholder carries the target section and a
                                                // load index, and the pair is queued so
                                                // successWidget is called only after the rows are
                                                // inserted on the main thread.
                                                val loadIndex = nextLoadIndex()
                                                val loading = if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING
                                                listItems.add(ListItem(loading, ListItemLoadingStateKeep(sectionType, loadIndex)))
                                                widgetPendingData.add(Pair(loadIndex, item))
                                            }
                                            widgetIndex++
                                        }
                                    }
                                }
                                // The title goes before the first article only when this request
                                // began at filtered page 0; resetting startPage keeps it to a
                                // single title.
                                if (startPage == 0) {
                                    startPage = -1
                                    listItems.add(ListItem(SectionType.HOME_PAGE_LATEST_ARTICLES_TITLE, null))
                                }
                                recordCount++
                                val thumbnail = feedResponse.data!!.media?.firstOrNull { record.mediaIds != null && (it.id == parseId(true, record.mediaIds)) }?.mediaPath
                                record.thumbnail = thumbnail
                                // Only the first author id is matched; the author's image comes
                                // from media by mediaId and is left as is when blank, and the
                                // follow state comes from the followed set.
                                val author = feedResponse.data!!.authors.filter { record.authorIds != null && (it.id == record.authorIds.getOrNull(0)) }.getOrNull(0)
                                record.author = author
                                author?.let { data ->
                                    val url = feedResponse.data?.media?.let { media -> media.filter { data.mediaId == it.id }.getOrNull(0)?.mediaPath }
                                    if (url != null && !url.isBlank())
                                        data.authorImage = url
                                    data.isFollowed = ContentRecordMapper.isFollowing(data.id)
                                }
                                // The category is the first returned category whose id equals
                                // record.categoryId, or null.
                                val sectionId = feedResponse.data!!.categories.filter { record.categoryId == it.id }.getOrNull(0)
                                record.category = sectionId
                                listItems.add(ListItem(SectionType.HOME_PAGE_LATEST_ARTICLES, record))

                            }
                            count = listItems.size
                            if (count > 0) {
                                withContext(Dispatchers.Main) {
                                    val loading = if (showShimmer) SectionType.WIDGET_LOADING_SHIMMER else SectionType.WIDGET_LOADING
                                    // Example: with 12 items and the trailer at index 11,
                                    // startPosition becomes 11, the batch goes in there and the
                                    // trailer moves to the end; without a trailer, startPosition
                                    // is 12, a new trailer joins the batch and the second argument
                                    // stays -1.
                                    startPosition = widgetItems.size
                                    if (widgetItems.last().sectionType == loading && widgetItems.last().payload == SectionType.WIDGET_LOADING) {
                                        startPosition--
                                        loadingItemCount = startPosition
                                    } else {
                                        listItems.add(ListItem(loading, SectionType.WIDGET_LOADING))
                                        count = listItems.size
                                    }
                                    widgetItems.addAll(startPosition, listItems)
                                    mutableFeedState.value = ItemRangeChange(startPosition, loadingItemCount, count)
                                    for ((loadIndex, record) in widgetPendingData) {
                                        successWidget(record, loadIndex, 0)
                                    }
                                }

                            }
                        } else {
                            // Every new record was a duplicate and a counter has already advanced,
                            // so the method restarts for the following page; returning skips the
                            // reset below, which would clear the flag the restarted call just set.
                            if (!(articlePage == -1 && categoryPage == -1)) {
                                isLoadingNextPage = false
                                getNextArticles()
                                return@withContext
                            }
                        }
                    } else {
                        // A successful response with no records ends the current phase, so the
                        // filtered feed hands over to the unfiltered one, while an empty
                        // unfiltered page leaves both counters at -1 and stops paging.
                        if (articlePage != -1) {
                            articlePage = -1
                        } else {
                            categoryPage = -1
                        }
                        if (!(articlePage == -1 && categoryPage == -1)) {
                            isLoadingNextPage = false
                            getNextArticles()
                            return@withContext
                        }
                    }
                }
                // This reset runs on the worker thread when no further getNextArticles load was
                // started.
                isLoadingNextPage = false
            }
        }
    }
}
