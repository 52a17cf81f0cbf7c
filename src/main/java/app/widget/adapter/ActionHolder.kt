/*
 * Binds a vertical list of story parts to view holders and hands other view types to
 * WidgetAdapter2. The parts are a top image, a title with authors, HTML text, images with credits,
 * tweets, embedded video or web content, quiz questions and results, galleries, horizontal lists,
 * ratings, reviews and quotes. onCreateViewHolder picks a holder from the integer view type, which
 * getItemViewType takes from each item's enum ordinal, and wires clicks to the constructor
 * lambdas. onBindViewHolder then chooses a branch by holder class, casts the item's data and fills
 * the views. The mutable `items` list drives both; questionSelected, passed to each question's
 * option adapter, rescans it to update or insert a quiz result item.
 */
package app.widget.adapter

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import utils.QuoteData as ReviewItem
import app.util.ui.dpToPx
import app.util.ui.formatShareCount as formatCount
import app.util.ui.getColorCompat
import app.util.ui.getScreenWidth as getDisplayWidth
import app.util.ui.isActivityDestroyed
import app.databinding.AuthorQuoteItemBinding
import app.databinding.ConstraintViewsHolder as InflateStoryTopViewBinding
import databinding.AvatarImageBinding as StoryInflateHeaderViewBinding
import app.ui.decoration.SpacingDecoration
import app.util.ui.dpToPx as dpToPxInt
import extensions.loadImage
import htmltext.HtmlParser
import htmlviews.StoryMovementMethod
import htmlviews.WebViewContainer
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.local.adapterHelper.ContentAnswerInfoAdapter
import indiatimes.android.model.pojo.local.adapterHelper.ContentDetailTitle
import indiatimes.android.model.pojo.local.adapterHelper.ContentTopView
import indiatimes.android.model.pojo.local.adapterHelper.MovieReview
import indiatimes.android.model.pojo.network.ContentAppDescription
import indiatimes.android.model.pojo.network.ContentQuestion
import indiatimes.android.model.pojo.network.ContentRecords
import indiatimes.android.model.pojo.network.ContentWidgetData
import indiatimes.android.view.customViews.HtmlTextView
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback
import kotlin.math.roundToInt
import java.util.WeakHashMap
import adapter.ListItem
import quiz.OptionGridDecoration
import com.twitter.sdk.android.core.Twitter as LoggerProvider
import section.SectionType
import viewbinding.StoryTextBinding as StoryInflateHtmlViewBinding
import com.twitter.sdk.android.tweetui.LoggingCallback as LoggingTweetCallback
import com.twitter.sdk.android.tweetui.TweetUi as TweetComponent
import image.ImageUrlBuilder as DefaultUrlBuilder
import app.story.AvatarImageViewHolder
import app.story.GalleryViewHolder
import app.story.HorizontalListViewHolder
import app.story.ImageCreditViewHolder
import app.story.ImageUrlViewHolder
import app.story.MovieReviewViewHolder
import app.story.QuestionOptionSelectedLambda
import app.story.QuizQuestionViewHolder
import app.story.QuizResultViewHolder
import app.story.QuoteViewHolder
import app.story.RatingViewHolder
import app.story.StoryTextViewHolder
import app.story.StoryWebViewHolder
import app.story.TwitterEmbedCallback as TweetCallback
import app.story.TweetViewHolder
import app.story.UrlClickListener2 as UrlClickListener
import app.story.YoutubeClickListener

/**
 * The two listener parameters are passed only to WidgetAdapter2. The lambdas run from click
 * listeners set in onCreateViewHolder, except two. horizontalGalleryClick is handed to each
 * horizontal list adapter on bind, and answerAdapterProvider is called by questionSelected when no
 * result item exists yet.
 */
class ActionHolder(
    htmlTextViewClickListener: HtmlTextView.ClickListener,
    var launchImagePager: (Int) -> Unit,
    val interestItemClicked: (String, Int) -> Unit,
    var horizontalGalleryClick: (Int, List<ContentRecords>) -> Unit,
    var onTitleClick: (ContentDetailTitle) -> Unit,
    var answerAdapterProvider: (Int) -> ContentAnswerInfoAdapter?,
    val onOptionSelected: (Int) -> Unit,
    widgetAdapterClickCallback: WidgetAdapterClickCallback
) : WidgetAdapter2(widgetAdapterClickCallback, htmlTextViewClickListener){

    /**
     * Read on every gallery bind and shown after a slash as the page total. Nothing in this class
     * assigns it beyond the initial 0, so a nonzero total has to be set from outside.
     */
    var totalCount = 0
    /**
     * Gallery image width in pixels, set once in init to screen width less 40 dp. For example, a
     * 1080 px screen with dpToPx(40f) returning 120 gives 960.
     */
    var itemWidth = 0
    /**
     * Stores each credit image's scale type from its first bind, so a view switched to MATRIX for
     * a sizeless image can get its layout scale type back on a later bind. Weak keys let an entry
     * go once its ImageView is no longer referenced.
     */
    private val defaultScaleTypes = WeakHashMap<ImageView, ImageView.ScaleType>()

    init {
        dpToPx(16f)
        // screenWidth comes from WidgetAdapter2 and is read only here. itemWidth therefore keeps
        // its first value unless assigned again.
        itemWidth = screenWidth - dpToPx(40f)
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type is the ordinal of the item's SectionType. The numeric cases in
     * onCreateViewHolder and the 46/48 branch in onBindViewHolder depend on the order of that
     * enum's constants.
     */
    override fun getItemViewType(position : Int): Int = items[position].type.ordinal

    /**
     * Dispatches on holder class rather than view type. The top-image, title and quote branches
     * use getOrNull with safe casts and skip binding on a mismatch. Most other branches cast
     * directly and throw ClassCastException if the data has another type. Holders not listed are
     * bound by WidgetAdapter2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ImageUrlViewHolder){
            (items.getOrNull(position)?.data as? ContentTopView)?.let {
                with(holder){
                    // The category label takes its name and colors here. Its background is cast to
                    // GradientDrawable without a check, so any other drawable type throws.
                    binding.tvSubsectionName.apply {
                        text = it.category?.name
                        setTextColor(getColorCompat(R.color.app_color))
                        (background as GradientDrawable).setColor(getColorCompat(R.color.category_background))
                    }

                    // With no top image, the image view is hidden and the label's top margin is
                    // set to 80 dp so it sits lower in the layout.
                    if(it.image.isNullOrEmpty()){
                        binding.ivTopImage.visibility = View.GONE
                        val textView = binding.tvSubsectionName
                        val params = (textView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            topMargin = dpToPxInt(80)
                        }
                        textView.layoutParams = params
                    }else
                        binding.ivTopImage.loadImage(DefaultUrlBuilder.buildUrl("https://images.example", it.image, holder.imageUrl), holder.width, holder.height)
                }
            }
        }else if(holder is AvatarImageViewHolder){
            (items.getOrNull(position)?.data as? ContentDetailTitle)?.let {
                with(holder){
                    // A null heading becomes empty text, so setHtml always gets a string.
                    binding.tvHeadline.setHtml(it.heading ?: "")
                    // A blank or null date clears the line; any other value is shown prefixed with
                    // "Updated on ".
                    binding.tvPublishTime.text = if (it.updatedDate.isNullOrBlank()) "" else "Updated on ${it.updatedDate}"
                    // The first author's media path is combined with the holder's imageUrl part.
                    // The result loads at size by size, with default_user_pic passed as the
                    // drawable argument.
                    DefaultUrlBuilder.buildUrl("https://images.example", it.authorInfo?.getOrNull(0)?.mediaInfo?.mediaPath, imageUrl).let { url ->
                        binding.ivAuthorImage.loadImage(url, size, size, R.drawable.default_user_pic)
                    }
                    // With two or more authors, the name reads as the multiple_author string and
                    // the second author's picture goes into ivAuthorImage1. With one author or
                    // none, the first name or empty text is shown and ivAuthorImage1 is not set
                    // here.
                    if((it.authorInfo?.size ?: 0) > 1){
                        binding.tvAuthorName.text = binding.tvAuthorName.context.getString(R.string.multiple_author)
                        DefaultUrlBuilder.buildUrl("https://images.example", it.authorInfo?.getOrNull(1)?.mediaInfo?.mediaPath, imageUrl).let { url ->
                            binding.ivAuthorImage1.loadImage(url, size, size, R.drawable.default_user_pic)
                        }
                    }else{
                        binding.tvAuthorName.text = it.authorInfo?.getOrNull(0)?.contentAuthor?.name ?: ""
                    }
                    // Only a positive share count is shown, formatted by formatCount; a null or 0
                    // count hides the view.
                    if((it.shareCount ?: 0L) > 0L){
                        binding.tvShareCount.visibility = View.VISIBLE
                        binding.tvShareCount.apply {
                            text = formatCount(context, it.shareCount ?: 0L)
                        }
                    }else{
                        binding.tvShareCount.visibility = View.GONE
                    }
                }
            }
        }else if(holder is StoryTextViewHolder){
            // Direct cast: data of another type at this position throws.
            val contentAppDescription = items[position].data as ContentAppDescription
            val listener = htmlClickListener
            if (!contentAppDescription.text.isNullOrBlank()) {
                val spanned = HtmlParser.fromHtml(contentAppDescription.text?.trim() ?: "")
                // The text is parsed first to check it yields visible characters. The one
                // empty-looking value still rendered is exactly "<p> </p>", compared ignoring
                // case.
                if (!spanned.isBlank() || contentAppDescription.text.equals("<p> </p>", ignoreCase = true)) {
                    val storyView = holder.binding.tvStoryview
                    val html = contentAppDescription.text ?: ""
                    try {
                        storyView.apply {
                            // Selection is turned on, with long click off, for every manufacturer
                            // except Xiaomi, compared ignoring case.
                            if (!Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
                                setTextIsSelectable(true)
                                isLongClickable = false
                            }
                            movementMethod = StoryMovementMethod
                            setHtml(html)
                            // The click listener comes from WidgetAdapter2 and is attached only
                            // when it is non-null.
                            if (listener != null) setListener(listener)
                        }
                    } catch (ex: Exception) {
                        // the story text is left as it is when it cannot be rendered
                    }
                }
            }
        }else if(holder is ImageCreditViewHolder){
            (items[position].data as ContentAppDescription).let {
                // Ratio is height over width; for example, 600 over 800 gives 0.75.
                val ratio: Float = it.height.toFloat() / it.width
                // Uses the same 40 dp side margin as itemWidth, but reads the screen width again
                // on each bind.
                val width = getDisplayWidth() - dpToPxInt(40)
                // The first bind of a given ImageView records its scale type from the layout.
                // Later binds reuse the stored value instead of whatever the view holds now.
                val defaultScaleType = defaultScaleTypes.getOrPut(holder.image) { holder.image.scaleType }
                if (ratio > 0f) holder.image.scaleType = defaultScaleType
                // With a positive ratio, height is width times ratio rounded: 960 × 0.75 gives
                // 720. Otherwise the image gets a fixed 270 dp height and MATRIX scaling.
                val height = if (ratio > 0f) (width * ratio).roundToInt() else run{
                    holder.image.scaleType = ImageView.ScaleType.MATRIX
                    dpToPxInt(270)
                }
                holder.image.layoutParams.width = width
                holder.image.layoutParams.height = height
                // The credit shows as HTML only when it is non-blank. After that, Glide loads the
                // image as a GIF when the URL ends in .gif. Paths not starting with http get the
                // image host prefixed.
                holder.credit.apply {
                   if(it.credit.isNullOrBlank()) visibility = View.GONE
                   else{
                       visibility = View.VISIBLE
                       setHtml(it.credit)
                   }
                }
                (if (it.imageurl?.endsWith(".gif") == true)
                    Glide.with(holder.image.context)
                        .asGif()
                        .load(if(it.imageurl?.startsWith("http") == true) it.imageurl else "https://images.example${it.imageurl}") else
                    Glide.with(holder.image.context)
                        .load(if(it.imageurl?.startsWith("http") == true) it.imageurl else "https://images.example${it.imageurl}")).into(holder.image)
            }
        }else if(holder is TweetViewHolder){
            // Direct cast: data of another type throws before the try block starts.
            val contentAppDescription = items[position].data as ContentAppDescription
            try {
                // A null tweet id becomes 0. A non-numeric id throws NumberFormatException, which
                // the catch turns into the fallback view.
                val tweetId = contentAppDescription.tweetid?.toLong() ?: 0L
                // blankSpace is shown before the load starts. The same TweetCallback, built with
                // the holder, a 2 dp padding and the item, is passed both as the wrapped callback
                // and as the third argument of LoggingTweetCallback.
                holder.blankSpace.visibility = View.VISIBLE
                val padding = dpToPxInt(2)
                val callback = TweetCallback(holder, padding, contentAppDescription)
                TweetComponent.getInstance().tweetRepository.loadTweet(tweetId, LoggingTweetCallback(callback, LoggerProvider.getLogger(), callback))
            } catch (e: Exception) {
                // On any exception, the container is cleared and filled with the view from
                // inflateTweetView, so it holds a single child.
                with(holder){
                    container.removeAllViews()
                    container.addView(inflateTweetView(contentAppDescription))
                }
            }
        }else if (holder is StoryWebViewHolder){
            // Direct cast: data of another type throws.
            val contentAppDescription = items[position].data as ContentAppDescription
            // Only view types 46 and 48 are handled; any other type bound to this holder class
            // leaves it unchanged.
            val viewType = getItemViewType(position)
            var ratio = 0f
            // Ratio is set only when both sides are positive. Otherwise it stays 0, which the
            // thumbnail branches treat as unknown size.
            if (contentAppDescription.height > 0 && contentAppDescription.width > 0) ratio = contentAppDescription.height.toFloat() / contentAppDescription.width
            when(viewType){
                46 -> {
                    // Cleared first because a recycled holder can still hold the previous item's
                    // embedded view.
                    holder.htmlContainer.removeAllViews()
                    val htmlContainer = holder.htmlContainer
                    // The inflated video layout is the default view. The branches below may
                    // replace it with a web view or with loadContent's view before it is added at
                    // the end.
                    var view: View = LayoutInflater.from(holder.rootView.context).inflate(R.layout.story_inflate_youtube_view, holder.htmlContainer, false)
                    when (contentAppDescription.source) {
                        "youtube" -> {
                            // Whether the YouTube app is installed decides between a tappable
                            // thumbnail and an inline web view. getPackageInfo throws
                            // NameNotFoundException when the package is absent, which maps to
                            // false.
                            val packageManager = IndiaTimesApplication.getAppContext().packageManager
                            val isInstalled: Boolean = try {
                                packageManager.getPackageInfo("com.google.android.youtube", PackageManager.GET_META_DATA)
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                            if (isInstalled) {
                                // The thumbnail spans the screen width less twice the start
                                // padding. With no ratio the height is 0.5625 of the width, so
                                // 1000 gives 562. The video id is stored in the view's tag before
                                // YoutubeClickListener is attached.
                                val ivImage = view.findViewById<ImageView>(R.id.iv_image)!!
                                val width: Int = getDisplayWidth() - (holder.startPadding * 2)
                                val height: Int = (if (ratio > 0f) width * ratio else width * 0.5625f).toInt()
                                ivImage.layoutParams.height = height
                                view.tag = contentAppDescription.videoId
                                view.setOnClickListener(YoutubeClickListener())
                                // The same width and height are sent to the image service as query
                                // values and used as Glide's decode size.
                                Glide.with(ivImage.context)
                                        .load(DefaultUrlBuilder.buildUrl("https://images.example",
                                                contentAppDescription.thumburl, "w=$width&h=$height&cc=1&q=100"))
                                        .override(width, height)
                                        .into(ivImage)
                            } else {
                                if(contentAppDescription.url != null) {
                                    if (!contentAppDescription.url!!.startsWith("https") && !contentAppDescription.url!!.startsWith("http")) contentAppDescription.setUrl("https://${contentAppDescription.url}")
                                }
                                // A new WebViewContainer replaces the inflated layout as the view
                                // to add.
                                val webView = WebViewContainer(holder.htmlContainer.context)
                                view = webView
                                if (contentAppDescription.width > 0 && contentAppDescription.height > 0) {
                                    val ratio1 = contentAppDescription.height.toFloat() / contentAppDescription.width
                                    // Height is ratio times content width, clamped between half
                                    // and the full content width. With width 1000, ratio 0.75
                                    // gives 750, ratio 0.2 gives 500 and ratio 2 gives 1000.
                                    val height1 = minOf(maxOf((ratio1 * holder.contentWidth).toInt(), holder.halfContentWidth), holder.contentWidth)
                                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height1)
                                    params.setMargins(holder.startPadding, holder.topPadding, holder.endPadding, holder.bottomPadding)
                                    webView.layoutParams = params
                                } else {
                                    // Without a known size, the web view wraps its content but is
                                    // at least half the content width tall.
                                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                    params.setMargins(holder.startPadding, holder.topPadding, holder.endPadding, holder.bottomPadding)
                                    webView.minimumHeight = holder.halfContentWidth
                                    webView.layoutParams = params
                                }
                                // The page loads only when a URL is present; otherwise the web
                                // view stays empty.
                                if (contentAppDescription.source != null && contentAppDescription.source == "youtube" && contentAppDescription.url != null) webView.webView.loadUrl(contentAppDescription.url!!)
                            }
                        }
                        "facebook" -> if (contentAppDescription.thumburl.isNullOrBlank()) view = holder.loadContent(contentAppDescription) else {
                            val ivImage = view.findViewById<ImageView>(R.id.iv_image)!!
                            val width: Int = getDisplayWidth() - (holder.startPadding * 2)
                            val height: Int = (if (ratio > 0f) width * ratio else width * 0.5625f).toInt()
                            ivImage.layoutParams.height = height
                            view.tag = contentAppDescription.url
                            view.setOnClickListener(UrlClickListener())
                            Glide.with(ivImage.context)
                                    .load(DefaultUrlBuilder.buildUrl("https://images.example",
                                            contentAppDescription.thumburl, "w=$width&h=$height&cc=1&q=100"))
                                    .override(width, height)
                                    .into(ivImage)
                        }
                        else -> view = holder.loadContent(contentAppDescription)
                    }
                    // Adds whichever view the branches above left in `view`.
                    htmlContainer.addView(view)
                }
                48 ->{
                    // Type 48 always replaces the container contents with the view from
                    // loadContent.
                    holder.htmlContainer.removeAllViews()
                    holder.htmlContainer.addView(holder.loadContent(contentAppDescription))
                }
            }
        }else if(holder is QuizQuestionViewHolder){
            // Direct cast: data of another type throws.
            val contentAppDescription = items[position].data as ContentQuestion
            with(holder){
                questionText.setHtml(contentAppDescription.title ?: "")
                // A missing or blank image path hides the image.
                val imageHidden = contentAppDescription.mediaInfo?.mediaPath.isNullOrBlank()
                // Loads the image with the host prefixed to the stored path when one exists.
                if (imageHidden) {
                    image.visibility = View.GONE
                } else {
                    image.visibility = View.VISIBLE
                    Glide.with(image.context).load("https://images.example${contentAppDescription.mediaInfo?.mediaPath}").into(image)
                }
                // The grid, its decoration and the adapter are created once per holder. Later
                // binds reuse the adapter and only swap the selection and options, so the
                // decoration is never added twice.
                if(optionsList.adapter== null){
                    optionsList.layoutManager = GridLayoutManager(root.context, 2)
                    val adapter = SelectableAdapter(contentAppDescription.options)
                    optionsList.addItemDecoration(OptionGridDecoration())
                    // selectedPos is set before the adapter is attached, so the first layout
                    // already shows any earlier choice.
                    adapter.selectedPos = contentAppDescription.selectedPos
                    optionsList.adapter = adapter
                }else (optionsList.adapter as? SelectableAdapter)?.apply {
                    selectedPos = contentAppDescription.selectedPos
                    options = contentAppDescription.options
                    notifyDataSetChanged()
                }

                (optionsList.adapter as? SelectableAdapter)?.listener = QuestionOptionSelectedLambda(contentAppDescription, ::questionSelected)
            }
        }else if(holder is QuizResultViewHolder){
            (items[position].data as ContentAnswerInfoAdapter).apply {
                // answerPos indexes answers; null answers or an out-of-range index leave the
                // holder unchanged.
                val option = answers?.getOrNull(answerPos)
                if (option != null) {
                    with(holder){
                        answerHeading.setHtml(option.title ?: "")
                        answerDesc.apply {
                            // The description is set and shown only when it is non-blank;
                            // otherwise the view is hidden.
                            val isVisible = if (option.description.isNullOrBlank()) false else {
                                setHtml(option.description)
                                true
                            }
                            visibility = if (isVisible) View.VISIBLE else View.GONE
                        }

                        if (option.mediaInfo?.mediaPath.isNullOrBlank()) {
                            image.visibility = View.GONE
                        } else {
                            image.visibility = View.VISIBLE
                            // Image width is screen width less 60 dp. Ratio stays 0.5 unless the
                            // metadata has positive width and height, so 900 wide with no metadata
                            // gives 450 tall. The width is written to the layout params only in
                            // the metadata case.
                            val itemWidth = getDisplayWidth() - dpToPx(60f)
                            var ratio = 0.5f
                            if ((option.mediaInfo?.mediaMetadata?.width ?: 0f) > 0f && (option.mediaInfo?.mediaMetadata?.height ?: 0f) > 0f) {
                                image.layoutParams.width = itemWidth
                                ratio = option.mediaInfo?.mediaMetadata?.height!! / option.mediaInfo?.mediaMetadata?.width!!
                            }
                            val itemHeight = (itemWidth * ratio).toInt()
                            image.layoutParams.height = itemHeight
                            Glide.with(image.context).load(DefaultUrlBuilder.buildUrl("https://images.example",
                                    option.mediaInfo?.mediaPath, "w=$itemWidth&h=$itemHeight&cc=1&&q=100")).override(itemWidth, itemHeight).into(image)
                        }
                    }
                }
            }
        }else if(holder is GalleryViewHolder){
            with(holder){
                // Direct cast: data of another type throws.
                val contentRecords = items[position].data as ContentRecords
                val total = totalCount
                val width = itemWidth
                // With no media path, only the image block is hidden; the answer and description
                // below are still bound.
                if (contentRecords.media?.mediaPath.isNullOrBlank()) {
                    container.visibility = View.GONE
                } else {
                    container.visibility = View.VISIBLE
                    image.layoutParams.width = width

                    val metadata = contentRecords.media?.mediaMetadata
                    // Ratio is metadata height over width when both are positive, else 0.5. For
                    // example, itemWidth 960 with 1200 × 800 metadata gives 640.
                    val ratio = if (metadata != null && (metadata.width ?: 0f) > 0f && (metadata.height ?: 0f) > 0f) metadata.height!! / metadata.width!! else 0.5f
                    val itemHeight = (width * ratio).toInt()
                    image.layoutParams.height = itemHeight
                    Glide.with(image.context).load(DefaultUrlBuilder.buildUrl("https://images.example",
                            contentRecords.media?.mediaPath, "w=$width&h=$itemHeight&cc=1&&q=100"))
                            .override(width, itemHeight)
                            .into(image)

                    // Shows this record's imageCount over totalCount, for example "3" and "/10".
                    currentPage.text = contentRecords.imageCount.toString()
                    totalPages.text = "/$total"
                    // The caption is set only when credits are non-null.
                    contentRecords.media?.credits?.let { caption.setHtml(it) }
                }
                answer.setHtml(contentRecords.caption ?: "")
                description.setHtml(contentRecords.description ?: "")
            }
        }else if (holder is HorizontalListViewHolder){
            // The check is against List<*> because element types are erased at run time. The cast
            // below assumes the elements are ContentRecords.
            if(items[position].data is List<*>){
                with(holder) {
                    // An adapter is attached on every bind, so a recycled holder shows the list
                    // of the item it is bound to.
                    recycler.adapter = InterestListAdapter(
                        items[position].data as List<ContentRecords>
                    ) { p, records -> horizontalGalleryClick(p, records) }
                }
            }
        }else if(holder is RatingViewHolder){
            // Direct cast: data of another type throws.
            val contentWidgetData = items[position].data as ContentWidgetData
            with(holder){
                // The rating string resource is used as a format pattern, with the rating as its
                // only argument.
                ratingText.text = ratingText.context.getString(R.string.indiatimes_gadget_rating).format(contentWidgetData.rating)
                val inflater: LayoutInflater = LayoutInflater.from(root.context)
                // Rows are added only while both containers are empty, so rebinding the same
                // holder does not duplicate them.
                if ((pros.childCount == 0) && (cons.childCount == 0)) contentWidgetData.prosconsDetails.forEach {
                    val view = inflater.inflate(R.layout.story_inflate_pros_cons_point_view, pros, false)
                    val imageView = view.findViewById<ImageView>(R.id.iv_image)!!
                    view.findViewById<TextView>(R.id.tv_rating_text)!!.text = it.description
                    // A type of "pros", in any case, goes to the pros list; every other type,
                    // including null, goes to cons.
                    if (it.type.equals("pros", ignoreCase = true)) {
                        imageView.setImageResource(R.drawable.ic_green_tick)
                        pros.addView(view)
                    } else {
                        imageView.setImageResource(R.drawable.ic_red_cross)
                        cons.addView(view)
                    }
                }
            }
        }else if(holder is MovieReviewViewHolder){
            (items[position].data as MovieReview).apply {
                // Rendering is left to the holder's own bind.
                holder.bind(this)
            }
        }else if(holder is QuoteViewHolder) {
            (items.getOrNull(position)?.data as? ReviewItem)?.let {
                // A missing position or data of another type skips binding.
                holder.bind(it)
            }
        }else super.onBindViewHolder(holder, position)
    }

    /**
     * The numbers match ordinals from getItemViewType. Types 43 and 49 share the text holder, and
     * 46 and 48 share the web holder; any other number is created by WidgetAdapter2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            44 -> {
                val binding = InflateStoryTopViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val holder = ImageUrlViewHolder(binding)
                // The top image always opens the image pager at 0. The label reports the category
                // of the item at index 0, not the holder's position.
                holder.binding.ivTopImage.setOnClickListener { launchImagePager(0) }
                holder.binding.tvSubsectionName.setOnClickListener {
                    (items.getOrNull(0)?.data as? ContentTopView)?.category?.name?.let { interestItemClicked(it, 0) }
                }
                // the listeners stay on the shared binding views
                ImageUrlViewHolder(binding)
            }
            45 ->{
                val holder = AvatarImageViewHolder(StoryInflateHeaderViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                // The adapter position is read at click time, so the listener follows the holder
                // to whichever title item it is bound to.
                holder.binding.tvAuthorName.setOnClickListener {
                    (items.getOrNull(holder.adapterPosition)?.data as? ContentDetailTitle)?.let { onTitleClick(it) }
                }
                holder
            }
            43, 49 -> StoryTextViewHolder(StoryInflateHtmlViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // A tap passes the holder's current adapter position to launchImagePager.
            37 -> ImageCreditViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_image_view, parent, false)).apply {
                itemView.setOnClickListener { launchImagePager(adapterPosition) }
            }
            47 -> TweetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_twitter_view, parent, false))
            42 ->{
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_quiz_question_view, parent, false)
                QuizQuestionViewHolder(itemView).apply {
                    // Height becomes 0.66 of the width already in the inflated layout params; 300
                    // gives 198.
                    image.layoutParams.height = (image.layoutParams.width * 0.66f).toInt()
                }
            }
            50 -> QuizResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_quiz_answer_view, parent, false)).apply {
                // Retake always passes 0 to onOptionSelected, while both share buttons pass the
                // holder's adapter position.
                retakeButton.setOnClickListener { onOptionSelected(0) }
                facebookButton.setOnClickListener { onOptionSelected(adapterPosition) }
                twitterButton.setOnClickListener { onOptionSelected(adapterPosition) }
            }
            41 -> GalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_gallery_view, parent, false)).apply {
                // A gallery image tap passes the holder's adapter position to launchImagePager.
                image.setOnClickListener { launchImagePager(adapterPosition) }
            }
            // Title and divider are hidden and the row gets 20 dp of vertical padding. The
            // horizontal layout manager and spacing are set once here, since binds only swap the
            // adapter.
            40 -> HorizontalListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_inflate_recycler_with_title_common, parent, false)).apply {
                title.visibility = View.GONE
                divider.visibility = View.GONE
                itemView.setPadding(0, dpToPx(20f), 0, dpToPx(20f))
                with(recycler){
                    setPadding(dpToPx(10f), 0, 0, 0)
                    // A 10 dp start padding with clipping off lets items scroll into the padded
                    // area.
                    clipToPadding = false
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    addItemDecoration(SpacingDecoration(dpToPx(10f)))
                }
            }
            39 -> RatingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_gadget_review_view, parent, false))
            38 -> MovieReviewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_inflate_moview_review_view, parent, false))
            48, 46 -> StoryWebViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.story_html_view_container, parent, false))
            63 -> QuoteViewHolder(AuthorQuoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }

    }

    /**
     * Clears gallery image loads when the holder is recycled. This is skipped for an Activity
     * context that is already destroyed, since Glide.with throws for a destroyed Activity.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is GalleryViewHolder){
            val context = holder.image.context
            if (context is Activity && isActivityDestroyed(context)) return
            Glide.with(holder.image.context).clear(holder.image)
        }
    }

    // Once every quiz question is answered, shows the result for the most chosen option.
    private fun questionSelected() {
        // Type used both to find an existing result item and to create a new one.
        val answerType = SectionType.PERSIONLISE_QUIZ_ANSWER
        // Maps each chosen option index to how many questions picked it.
        val optionSelectedFreq = HashMap<Int, Int>()
        var answerInfo: ContentAnswerInfoAdapter? = null
        var selectedOption = 0
        var index = 0
        var hasAnswer = false
        var answerPosition = 0
        var lastQuestionPosition = 0
        var allAnswered = true

        // Scans items in order. The first question with selectedPos -1 ends the scan with
        // allAnswered false, so nothing changes until every question before any result item is
        // answered.
        for (listItem in items) {
            if (listItem.type == SectionType.PERSIONLISE_QUIZ) {
                val selected = (listItem.data as ContentQuestion).selectedPos
                if (selected == -1) {
                    lastQuestionPosition = index
                    allAnswered = false
                    break
                }
                // Adds one to the count for this option, starting at 1 when it is first seen.
                if (optionSelectedFreq.containsKey(selected)) {
                    optionSelectedFreq[selected] = optionSelectedFreq[selected]!! + 1
                } else {
                    optionSelectedFreq[selected] = 1
                }
                // Ends on the last quiz question scanned; a new result item is inserted right
                // after it.
                lastQuestionPosition = index
            } else if (listItem.type == answerType) {
                // When several result items exist, the last one scanned is used.
                answerInfo = listItem.data as ContentAnswerInfoAdapter
                hasAnswer = true
                answerPosition = index
            }
            index++
        }

        // With no quiz questions at all, allAnswered stays true and option 0 is chosen.
        if (allAnswered) {
            var maxCount = 0
            for (entry in optionSelectedFreq.entries) {
                // Only a strictly larger count replaces the leader, so a tie keeps whichever key
                // the HashMap iterates first. Picks 1, 2, 1 give {1:2, 2:1} and option 1.
                if (entry.value > maxCount) {
                    maxCount = entry.value
                    selectedOption = entry.key
                }
            }
            // An existing result item is updated in place and redrawn. Otherwise
            // answerAdapterProvider builds one, and a null from it means nothing is added.
            if (hasAnswer) {
                answerInfo?.let {
                    it.setAnswerPos(selectedOption)
                    notifyItemChanged(answerPosition)
                }
            } else {
                answerAdapterProvider(selectedOption)?.let {
                    it.setAnswerPos(selectedOption)
                    // Questions at 3 to 7 give position 8. notifyItemInserted follows the list
                    // change so the RecyclerView's count matches items.
                    val insertPosition = lastQuestionPosition + 1
                    items.add(insertPosition, ListItem(answerType, it))
                    notifyItemInserted(insertPosition)
                }
            }
        }
    }

}
