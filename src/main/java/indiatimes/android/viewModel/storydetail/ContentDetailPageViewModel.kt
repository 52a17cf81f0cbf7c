/*
 * Loads one story's detail from the API, or takes one handed in through updateData, and turns it
 * into typed ListItem rows for a detail screen. loadContentDetail chooses the request on the
 * caller's thread and fetches and builds rows on the IO dispatcher. On the main thread it then
 * splices the rows into the items list and posts a ListUpdate through pageUpdates for the adapter.
 * buildContentList maps each description block to a SectionType, resolves widgets, quizzes and
 * galleries against the response, and places loading placeholders for two recommendation widgets
 * at positions read from stored dynamic widget data. Fields such as paginate, descriptionIndex,
 * photoPosition and imageUrls carry state from one page load to the next.
 */
package indiatimes.android.viewModel.storydetail

import app.analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import network.safeApiCall
import app.storydetail.coroutines.ReadingArticleCoroutine
import app.storydetail.coroutines.TrendingArticleCoroutine
import com.google.gson.Gson
import com.ixvevel.indiatimes.R
import image.ImageUrlBuilder as IdUtils
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.local.adapterHelper.ContentAuthorInfoAdapter
import indiatimes.android.model.pojo.local.adapterHelper.ContentDetailTitle
import indiatimes.android.model.pojo.local.adapterHelper.ListItemLoadingStateKeep
import indiatimes.android.model.pojo.local.adapterHelper.MovieReview
import indiatimes.android.model.pojo.network.Content
import indiatimes.android.model.pojo.network.ContentAnswer
import indiatimes.android.model.pojo.network.ContentAppDescription
import indiatimes.android.model.pojo.network.ContentCategory
import indiatimes.android.model.pojo.network.ContentData
import indiatimes.android.model.pojo.network.ContentDetail
import indiatimes.android.model.pojo.network.ContentDetailInstatPojo
import indiatimes.android.model.pojo.network.ContentDynamicWidgetData
import indiatimes.android.model.pojo.network.ContentMedia
import indiatimes.android.model.pojo.network.ContentPaginate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapter.ListItem
import adapter.ItemRangeChange as ListUpdate
import app.localstore.KeywordPrefStore2
import app.localstore.PrefKey
import logging.Logger2
import mapper.ContentRecordMapper
import network.ApiHolder
import section.SectionType
import app.util.ui.CommonUtils
import app.viewmodel.widget.DynamicWidgetViewModel
import java.util.ArrayList
import java.util.HashMap

/**
 * Holds one story's rows; items, loading, refreshing, successWidget, nextLoadIndex and
 * updateEmptyState are used here but not declared in this class.
 */
class ContentDetailPageViewModel(
    prefHelper: KeywordPrefStore2,
    apiClient: ApiHolder
) : DynamicWidgetViewModel(prefHelper, apiClient) {
    /**
     * Only set from a photo gallery widget whose display type is 0. While it is null or its
     * nextPage is 0 the load counts as the first page; otherwise its nextPage becomes the page
     * query value for the next load.
     */
    private var paginate: ContentPaginate? = null
    var totalPages = 0
    /**
     * True from the start of loadContentDetail until its main-thread step ends or it returns
     * early; checkRefresh reads it to avoid starting a second load.
     */
    var isLoading = false
    /**
     * Sent as the first argument of both detail requests; this class never changes it.
     */
    var page = 0
    /**
     * Set by updateData; the next loadContentDetail clears it and rebuilds the rows from the
     * stored contentData without any request.
     */
    private var refresh = false

    /**
     * Category of the current story, also passed as the category id for bottom widgets, or -1 when
     * it is null.
     */
    private var category: ContentCategory? = null
    /**
     * Answers of the last personalize-quiz block built, with media and guid filled in; null if
     * that block had no matching widget.
     */
    var answers: List<ContentAnswer>? = null

    private var title: ContentDetailTitle? = null
    private var contentData: ContentData? = null
    val loadingState = MutableLiveData<Boolean>()

    val pageUpdates = MutableLiveData<ListUpdate>()

    /**
     * Running 1-based number given to each gallery photo that has a URL; never reset here, so
     * numbering continues across pages.
     */
    private var photoPosition = 1

    /**
     * When non-zero the instant-articles endpoint is called for this page with a limit of 1; it
     * also picks which group of bottom widgets loadDynamicWidgets shows.
     */
    var instantPage = 0
    /**
     * Counts description blocks across every buildContentList call, so widget positions are
     * measured over all blocks loaded so far, not per page.
     */
    private var descriptionIndex = 0
    val progress = MutableLiveData<Int>()

    /**
     * Every image URL found in galleries, quiz questions and image blocks, in row order, with a
     * host prefix added to relative paths; nothing here clears it.
     */
    val imageUrls = ArrayList<String>()
    /**
     * Fallback image for a movie review row when no media matches the content's media id.
     */
    var defaultReviewImage : String ?= null

    fun loadContentDetail() {
        // Hides the refreshing indicator before anything else.
        progressState(false)
        isLoading = true
        val queryParams = HashMap<String, Int>()
        var loading = false
        // A pending refresh skips these checks, because it must rebuild from the stored data even
        // when content is already present.
        if (!refresh) {
            when {
                // A further gallery page exists: request paginate.nextPage and skip the full-page
                // loader.
                !isFirstPage() -> {
                    queryParams["page"] = paginate?.nextPage ?: 1
                    loading = true
                }
                // First page already loaded: post an empty ListUpdate so the screen redraws what
                // it has, and make no request.
                contentData != null -> {
                    pageUpdates.setValue(ListUpdate())
                    isLoading = false
                    return
                }
            }
        }
        // Read before the coroutine clears refresh, so the empty state is reset only for a first
        // page or a refresh.
        val firstPage = contentData == null || refresh
        // Only a first-page load raises the loading flag; next-page loads rely on the trailing
        // loader row.
        if (!loading) {
            loadingFlag(true)
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var detailPageDetail: ContentData? = null
                var refreshed = false
                var load = false
                // Refresh path: no network call, and the stored contentData is treated as freshly
                // loaded.
                if (refresh) {
                    refresh = false
                    load = true
                    refreshed = true
                    detailPageDetail = contentData
                } else {
                    // The page entry set above is overwritten here, so instant loads always fetch
                    // the single record at instantPage.
                    if (instantPage != 0) {
                        queryParams["limit"] = 1
                        queryParams["page"] = instantPage

                        val response = safeApiCall(ContentDetailInstatPojo(0)) {
                            apiClient.api.getContentDetailInstantNewArticles(page, queryParams)
                        }
                        response.also {
                            if (it.isSuccess) {
                                load = true
                                // getOrNull keeps an empty records list from throwing; the detail
                                // is then null even though load is true.
                                detailPageDetail = it.data?.records?.getOrNull(0)
                            }
                        }
                    } else {
                        val response = safeApiCall(ContentDetail(0)) {
                            apiClient.api.getContentDetail1(page, queryParams)
                        }

                        // On failure load stays false, so no rows are built and only the
                        // main-thread step runs.
                        if (response.isSuccess) {
                            detailPageDetail = response.data
                            load = true
                        }
                    }
                }
                var isNewContent = false
                val list: ArrayList<ListItem> = ArrayList()
                if (load) {
                    // Header, category and analytics are built once per story, on the first load
                    // or a refresh, and not for later gallery pages.
                    if (contentData == null || refreshed) {
                        isNewContent = true
                        contentData = detailPageDetail
                        // Switches to Main because LiveData.setValue must run on the main thread.
                        withContext(Dispatchers.Main) {
                            loadingState.setValue(true)
                        }
                        category = contentData?.categories?.firstOrNull { item ->
                            contentData?.content?.categoryId == item.id
                        }

                        contentData?.content?.apply {
                            setCategory(this@ContentDetailPageViewModel.category)
                        }

                        val authorList = ArrayList<ContentAuthorInfoAdapter>()
                        // The heading comes from the slug, not the title.
                        title = ContentDetailTitle().apply {
                            heading = contentData?.content?.slug?.trim()
                            updatedDate = contentData?.content?.dateData?.updatedAtIst
                            shareCount = contentData?.content?.contentStat?.shareCount ?: 0L
                            setAuthorInfo(authorList)
                            // Built by a lambda that runs at once. Example: timestamp 0 and
                            // readTime 5 give only the read-time text; a positive timestamp and
                            // readTime 5 give the formatted date, two spaces, the dot separator
                            // string, two spaces, then the read-time text; readTime 0 gives the
                            // date alone.
                            authorArticleDetail = {
                                val timestamp = contentData?.content?.dateData?.publishDateTimestamp?.toLong() ?: 0L
                                var dateString = if (timestamp > 0L) CommonUtils.formatYearWithText(timestamp) else ""
                                val readMinutes = contentData?.content?.contentStat?.readTime ?: 0L
                                if (readMinutes > 0L) {
                                    // The separator is added only when a date precedes the read
                                    // time.
                                    if (!dateString.isBlank()) {
                                        dateString += "  "
                                        dateString += (CommonUtils.getString(R.string.dot_seperated) + "  ")
                                    }
                                    val st = CommonUtils.getTextWithRespectToMinute(
                                        IndiaTimesApplication.getInstance(), readMinutes)
                                    dateString += (st)
                                }
                                dateString

                            }.invoke()
                            // Each author id is parsed to Int and matched against
                            // contentData.authors; ids with no match are dropped by mapNotNull,
                            // and each match gets its media looked up by mediaId.
                            contentData?.content?.authorIds?.mapNotNull { item ->
                                contentData?.authors?.firstOrNull { it.id == item.toInt() }
                            }?.forEach { item ->
                                val authorItem = ContentAuthorInfoAdapter()
                                authorItem.contentAuthor = item
                                authorItem.mediaInfo = findMediaById(item.mediaId)
                                authorList.add(authorItem)
                            }

                        }
                        // The header row is the first row of a new story's list.
                        list.add(ListItem(SectionType.CONTENT_HEADER, title))
                        val headerAuthorName = title?.authorInfo?.getOrNull(0)?.contentAuthor?.name
                        val headerStoryName = contentData?.content?.title
                        val headerCategoryName = category?.name
                        val headerCategoryID = category?.id

                        // The view event is tracked only when the content has a title; missing
                        // category or author names are sent as empty strings, while the category
                        // id may be null.
                        if (headerStoryName != null) {
                            val analyticsProperties = HashMap<String, Any?>()

                            analyticsProperties["Content Name"] = headerStoryName
                            analyticsProperties["Content Category"] = headerCategoryName ?: ""
                            analyticsProperties["Content Category ID"] = headerCategoryID
                            analyticsProperties["Author Name"] = headerAuthorName ?: ""

                            AnalyticsTracker.track(
                                "Content Viewed",
                                analyticsProperties
                            )

                        }
                    }

                    // Appends the description rows after the header; for later pages these are the
                    // only rows.
                    buildContentList(
                        detailPageDetail, list
                    )

                    // isFirstPage is read after buildContentList, which may have set paginate; a
                    // loader row is appended only if items does not already end with one.
                    if (!isFirstPage() && (items.isEmpty() || items.last().type != SectionType.PRODUCT_LISTING_PAGE_LOADER)) {
                        list.add(ListItem(SectionType.PRODUCT_LISTING_PAGE_LOADER, Unit))
                    }
                }
                // Fills the shared widget data from preferences when it is empty, still on the IO
                // dispatcher; buildContentList and loadDynamicWidgets read it.
                if (ContentRecordMapper.dynamicWidgetData == null) {
                    ContentRecordMapper.dynamicWidgetData =
                        KeywordPrefStore2.getObject(PrefKey.DYNAMIC_WIDGET_DATA, ContentDynamicWidgetData::class.java)
                }

                withContext(Dispatchers.Main) {
                    loadingFlag(false)
                    // A null contentData here means no story could be loaded, which leads to the
                    // empty state below.
                    if (contentData != null) {
                        if (firstPage) {
                            updateEmptyState(false, false, false)
                        }
                        if (isNewContent) {
                            loadingState.setValue(true)
                        }
                        // By default the new rows are appended at the end of items.
                        var start = items.size
                        var count = list.size
                        val removedPosition: Int
                        // No further page: a trailing loader is removed and the new rows take its
                        // slot. Example: 10 items with the loader at 9 and 4 new rows give start
                        // 9, removedPosition 9, count 4.
                        if (isFirstPage()) {
                            if (items.isEmpty() || items.last().type != SectionType.PRODUCT_LISTING_PAGE_LOADER) {
                                removedPosition = -1
                            } else {
                                start = items.lastIndex
                                synchronized(items) {
                                    items.removeLast()
                                }
                                removedPosition = start
                            }
                        } else if (items.isEmpty() || items.last().type != SectionType.PRODUCT_LISTING_PAGE_LOADER) {
                            removedPosition = -1
                        } else {
                            // New items go in front of the trailing page loader
                            start = items.lastIndex
                            // Example: 10 items with the loader at 9 and 5 new rows give start 9,
                            // count 6, removedPosition 9; the rows fill 9 to 13 and the loader
                            // moves to 14.
                            count++
                            removedPosition = start
                        }
                        items.addAll(start, list)
                        pageUpdates.setValue(ListUpdate(start, removedPosition, count))
                        list.clear()
                        // Bottom widgets are requested only when no further page remains.
                        if (isFirstPage()) {
                            loadDynamicWidgets()
                        }
                    } else {
                        // The third argument is true when no network is available.
                        updateEmptyState(true, false, !CommonUtils.isNetworkAvailable(IndiaTimesApplication.getInstance()))
                    }
                    // Cleared last, on the main thread, so isLoading turns false only after items
                    // and pageUpdates are updated.
                    isLoading = false
                }
            }
        }
    }

    /**
     * Posts each record of the bottom widget group at index instantPage through successWidget,
     * with position -1 and the story's category id or -1. It does nothing when the widget data,
     * the bottom widget list or that group is missing or empty.
     */
    private fun loadDynamicWidgets() {
        (ContentRecordMapper.dynamicWidgetData ?: return).let { it ->
            it.templateData?.detailPage?.data?.bottomWidgets?.let {
                if (!it.isEmpty()) {
                    it.getOrNull(instantPage)?.records?.forEach {
                        successWidget(it, -1, category?.id ?: -1)
                    }
                }
            }
        }

    }

    /**
     * Null until a story has been loaded or handed in through updateData.
     */
    fun getContent(): Content? = contentData?.content

    /**
     * Takes the detail that the opener already loaded, so the first page needs no request: the
     * next load builds the rows from it as a refresh does.
     */
    fun updateData(detail: ContentDetail) {
        contentData = detail.data
        refresh = true
    }

    /** The like button of the page bookmarks the story, or removes the bookmark. */
    fun toggleLike(content: Content?) = addToBookMark(content)

    /** Rebuilds the rows when a refresh was asked for while the page was away. */
    fun checkRefresh() {
        // Runs only when updateData left a refresh pending and no load is running.
        if (refresh && !isLoading) loadContentDetail()
    }

    /**
     * Writes the value straight to refreshing; loadContentDetail passes false.
     */
    private fun progressState(hide: Boolean) {
        refreshing.setValue(hide)
    }

    /**
     * Appends one or more rows per description block of data to list, in block order, and updates
     * imageUrls, paginate, photoPosition, answers and descriptionIndex on the way.
     */
    private suspend fun buildContentList(data: ContentData?, list: ArrayList<ListItem>) {

        // Block numbers, counted from 1, before which the reading-now and don't-miss placeholders
        // go; -1 when the widget data or position is missing, which never matches since
        // descriptionIndex is at least 1 after incrementing.
        val readingNowListCount3 = ContentRecordMapper.dynamicWidgetData?.let {
            it.templateData?.detailPage?.data?.peoplereadingnowPosition ?: -1
        } ?: -1
        val readingNowListCount = ContentRecordMapper.dynamicWidgetData?.let {
            it.templateData?.detailPage?.data?.dontmissPosition ?: -1
        } ?: -1
        // The whole data object is serialized with Gson and logged in 2048-character pieces before
        // the null check.
        val s = Gson().toJson(data)
        s.chunked(2048)
            .forEach {
                Logger2.log(it)
            }
        if (data == null) return
        data.appDescription?.forEach {
            descriptionIndex++
            if (descriptionIndex == readingNowListCount3) {
                // The placeholder carries a unique load index and its index in list; the coroutine
                // receives both plus list itself and is started in viewModelScope.
                val position = nextLoadIndex()
                list.add(ListItem(SectionType.WIDGET_LOADING, ListItemLoadingStateKeep(SectionType.READING_NOW_CONTENT_WIDGET, position)))
                ReadingArticleCoroutine(model = this,
                        contentId = data.content.id,
                        positionWidget = list.lastIndex,
                        widgetItems = list,
                    loadingUniquePosition = position
                )(viewModelScope)
            }
            else if (descriptionIndex == readingNowListCount) {
                // Same scheme as above, but the trending coroutine is keyed by the story's
                // category id.
                val position = nextLoadIndex()
                list.add(ListItem(SectionType.WIDGET_LOADING, ListItemLoadingStateKeep(SectionType.DONT_MISS_CONTENT_WIDGET, position)))

                TrendingArticleCoroutine(model = this,
                        catId = data.content.categoryId,
                        positionWidget = list.lastIndex,
                        widgetItems = list,
                    loadingUniquePosition = position
                )(viewModelScope)
            }

            // HTML text is trimmed in place on the description object.
            if (it.type == "html") {
                it.text = it.text?.trim()
                list.add(ListItem(SectionType.HTML, it))
            } else if (it.type == "widget") {
                // Widget blocks are resolved by matching their id against data.detail.widgets,
                // taking the first match.
                if (it.mediaType != "personalizequiz") {
                    // Media types other than those handled here fall through to
                    // getDescriptionType, which maps type widget to HTML.
                    if (it.mediaType == "photogallery") {

                        var itemLocal = data.detail.widgets
                                .asSequence()
                                .filter { item -> it.id == item.id }
                                .toList()
                                .let { item ->
                                    item.getOrNull(0)
                                }
                        // Display type 0 gives one row per photo and is the only place paginate is
                        // set; any other type gives one horizontal row holding all records.
                        if (data.photogalleryDisplayType == 0) {
                            paginate = itemLocal?.data?.paginate
                            if (paginate != null) {
                                totalPages = paginate!!.totalPages
                            }
                            itemLocal?.data?.records?.forEach {
                                var imageSrc = it.media?.url
                                if (imageSrc.isNullOrBlank().not()) {
                                    // Relative paths get a fixed image host prefix; quiz and image
                                    // blocks follow the same rule.
                                    if (!imageSrc!!.startsWith("http")) {
                                        imageSrc = "https://images.news.example$imageSrc"
                                    }
                                    imageUrls.add(imageSrc)
                                    it.media?.mediaPath = imageSrc
                                    it.imageCount = photoPosition
                                    photoPosition += 1
                                }
                                // Every record gets a row, even one without a URL, but only
                                // records with a URL are numbered and added to imageUrls.
                                list.add(ListItem(SectionType.PHOTO_GALLERY, it))

                            }


                        } else itemLocal?.data?.records?.let {
                            if (it.isNotEmpty()) {
                                list.add(ListItem(SectionType.PHOTO_GALLERY_HORIZONTAL, itemLocal.data!!.records))
                            }
                        }

                    } else if (it.mediaType == "techreview") {
                        // Uses the first widget with this id; no row is added if it is missing or
                        // has no data.
                        data.detail.widgets.filter { item -> it.id == item.id }
                                .toList()
                                .let { item ->
                                    item.getOrNull(0)
                                }?.let { itemLocal ->
                                    if (itemLocal.data != null) {
                                        list.add(ListItem(SectionType.TECH_REVIEW, itemLocal.data))
                                    }
                                }
                    } else if (it.mediaType == "moviereview") {
                        data.detail.widgets.filter { item -> it.id == item.id }
                                .toList()
                                .let { item ->
                                    item.getOrNull(0)
                                }?.let { itemLocal ->
                                    if (itemLocal.data != null) {
                                        // The image is the url of the first media whose id equals
                                        // IdUtils.toId(true, content.mediaIds), else
                                        // defaultReviewImage.
                                        list.add(
                                                ListItem(
                                                    SectionType.MOVIEW_REVIEW, MovieReview(data.media
                                                        ?.asSequence()
                                                        ?.filter { item -> item.id == IdUtils.toId(true, data.content.mediaIds) }
                                                        ?.toList()
                                                        ?.let { it.getOrNull(0) }?.url ?: defaultReviewImage, itemLocal.data)
                                                )
                                        )
                                    }
                                }
                    } else list.add(ListItem(getDescriptionType(it), it))

                } else {
                    // Personalize quiz: questions and answers come from the first widget with this
                    // id.
                    val itemLocal = data.detail.widgets
                            .filter { item -> it.id == item.id }
                            .let { item ->
                                item.getOrNull(0)
                            }
                    itemLocal?.data?.questions?.let { questions ->
                        var questionNumber = 1
                        questions.forEach { question ->
                            question.mediaInfo = findMediaById(question.mediaId)
                            val imageSrc = question.mediaInfo?.url
                            if (!imageSrc.isNullOrBlank()) {
                                imageUrls.add(
                                        if (imageSrc.startsWith("http")) {
                                            imageSrc
                                        } else {
                                            "https://images.news.example$imageSrc"
                                        }
                                )
                            }
                            question.options.forEach { option ->
                                option.mediaInfo = findMediaById(option.mediaId)
                            }
                            // -1 marks that no option is selected yet.
                            question.selectedPos = -1
                            // Titles are numbered from 1 within this quiz; for example, the second
                            // question becomes "2 " followed by its title.
                            question.title = "$questionNumber ${question.title}"
                            questionNumber++
                            list.add(ListItem(SectionType.PERSIONLISE_QUIZ, question))
                        }
                    }
                    // Replaces answers with this quiz's answers.
                    answers = itemLocal?.data?.answers
                    answers?.forEach { answer ->
                        answer.mediaInfo = findMediaById(answer.mediaId)
                        // Each answer's guid is built from the content title, kept as is when it
                        // starts with http and otherwise prefixed with a fixed site host.
                        val contentUrl = data.content.title
                        if (!contentUrl.isNullOrBlank()) {
                            answer.guid = if (contentUrl.startsWith("http")) {
                                contentUrl
                            } else {
                                "https://www.news.example$contentUrl"
                            }
                        }
                    }
                }
            } else {
                // Image blocks also add their imageurl to imageUrls before the row is added.
                val contentType = getDescriptionType(it)
                if (contentType == SectionType.IMAGE) {
                    if (it.imageurl.isNullOrBlank().not()) {
                                imageUrls.add(
                                        if (it.imageurl!!.startsWith("http")) {
                                            it.imageurl
                                        } else {
                                            "https://images.news.example" + it.imageurl
                                        }
                                )
                    }
                }

                list.add(ListItem(contentType, it))
            }
        }
    }

    /**
     * Maps a block type to a row type. Embed blocks whose source equals twitter, ignoring case,
     * become TWITTER and other embeds EMDED; any other type, including null and widget, falls back
     * to HTML.
     */
    private fun getDescriptionType(it: ContentAppDescription): SectionType {
        return when (it.type) {
            "html" -> SectionType.HTML
            "image" -> SectionType.IMAGE
            "video" -> SectionType.VIDEO
            "embed" -> {
                if (it.source.equals("twitter", true)) SectionType.TWITTER
                else SectionType.EMDED
            }
            "quotes" -> SectionType.QUOTE
            else -> SectionType.HTML
        }
    }


    /**
     * Writes straight to loading; loadContentDetail sets it true before a first-page request and
     * false when results arrive.
     */
    private fun loadingFlag(stop: Boolean) {
        loading.setValue(stop)
    }

    /**
     * Elvis binds tighter than ==, so this reads (nextPage ?: 0) == 0: no paginate, or a nextPage
     * of 0 or null, means there is no further page.
     */
    fun isFirstPage() = paginate == null || paginate?.nextPage ?: 0 == 0


    /**
     * Calls loadContentDetail without setting refresh, so with a story loaded and no further page
     * it only posts an empty ListUpdate.
     */
    override fun refresh() {
          loadContentDetail()
    }

    /**
     * Posts a ListUpdate that carries only the category, with every other slot set to -1.
     */
    override fun onPageLoaded(category: Int) {
            pageUpdates.setValue(ListUpdate(-1, -1, -1, -1, category))
    }

    /**
     * Forwards to the screen through pageUpdates, with count in the first slot and 1 in the third.
     */
    override fun onItemsUpdated(count: Int) {
        pageUpdates.setValue(ListUpdate(count, -1, 1, -1, -1))
    }

    /**
     * Forwards the removed position in the second slot and 1 in the fourth.
     */
    override fun onItemRemoved(position: Int) {
        pageUpdates.setValue(ListUpdate(-1, position, -1, 1, -1))
    }

    /**
     * The click event is passed to the screen unchanged.
     */
    override fun onWidgetClicked(event: ListUpdate) {
          pageUpdates.setValue(event)
    }

    /**
     * Returns the first media in contentData with the given id, or null when nothing is loaded,
     * the media list is null or no id matches.
     */
    fun findMediaById(valueFind: Int) :ContentMedia? { return ((contentData?.media?:return null).asSequence().filter { it -> valueFind == it.id }.toList().let { it.getOrNull(0) }  ) }


}
