/*
 * Builds and binds RecyclerView rows for a feed of widgets on top of ContentWidgetAdapter. It
 * handles a fixed set of integer view types itself and hands every other type to the parent class.
 * onCreateViewHolder builds each row once, either in code or by inflating a layout, and attaches
 * its static texts and click listeners. onBindViewHolder then fills the row from
 * widgets[position].value, which is a ContentVideoRecords, a FreshOnAppDataMainMenu or a List of
 * them, depending on the row. Payload binds restyle only the follow or bookmark views. Clicks
 * reach widgetAdapterClickCallback only after it is checked against NavHomeAdapterClickCallback or
 * ContentListingAdapterClickCallback.
 */
package app.widget.adapter

import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.StoryClickListener
import app.clicklistener.AdapterItemClickListener
import app.clicklistener.CommentClickListener
import app.clicklistener.FollowButtonClickListener
import app.clicklistener.ItemActionClickListener
import app.clicklistener.ShareClickListener
import app.story.ArticleViewHolder
import app.story.CategoryViewHolder
import app.story.TopCategoriesViewHolder
import app.story.TwoTextViewHolder
import app.story.ViewAllSectionHeaderViewHolder
import app.ui.callbacks.ForYouClickListener
import app.ui.callbacks.ViewAllClickListener
import app.ui.decoration.SpacingDecoration
import androidx.core.content.ContextCompat
import app.util.FontLoader
import image.ImageUrlBuilder
import util.LayoutInflaterUtil
import logging.Logger2
import com.bumptech.glide.load.resource.bitmap.CircleCrop as ImageOptions
import app.util.ui.createBorderedDrawable
import app.util.ui.dpToPx
import app.util.ui.dpToPxFloat
import app.util.ui.formatMinRead
import app.util.ui.formatShareCount
import app.util.ui.getColorCompat
import app.util.ui.setGroupClickListeners
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import indiatimes.android.application.IndiaTimesApplication
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import indiatimes.android.view.customViews.HtmlTextView
import indiatimes.android.view.fragment.callback.ContentListingAdapterClickCallback
import indiatimes.android.view.fragment.callback.NavHomeAdapterClickCallback
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback
import `in`.slike.player.ui.liveui.RoutingClickListener
import java.util.Locale
import ui.holder.LikeClickListener
import app.payload.PayloadType
import app.util.ui.getScreenWidth

/**
 * Open, so subclasses can add view types before falling back to this class. Every click listener
 * created below is given this adapter instance, and several are also given the holder they belong
 * to.
 */
open class WidgetAdapter(
    val widgetAdapterClickCallback: WidgetAdapterClickCallback,
    val htmlClickListener: HtmlTextView.HtmlClickListener,
) : ContentWidgetAdapter() {

    /** The callback under the names its readers use. */
    val widgetClickCallback: WidgetAdapterClickCallback
        /**
         * The JvmName renames this getter on the JVM. The default name, getWidgetClickCallback,
         * would clash with the explicit function below and fail to compile as a platform
         * declaration clash.
         */
        @JvmName("widgetClickCallback") get() = widgetAdapterClickCallback
    /**
     * A further alias that returns the same callback object, so all three accessors always agree.
     */
    val clickCallback: WidgetAdapterClickCallback
        get() = widgetAdapterClickCallback

    /**
     * Explicit getter for Java callers. Its JVM signature is the one the property getter above had
     * to give up.
     */
    fun getWidgetClickCallback(): WidgetAdapterClickCallback = widgetAdapterClickCallback

    /** The screen width in pixels, read when used. */
    val screenWidth: Int
        get() = getScreenWidth()

    /** The pixel size of the commenting user's picture (40dp). */
    val cornerRadius: Int
        get() = dpToPx(40f)

    /**
     * Static texts and click listeners are attached here once per holder, not on each bind.
     * Binding therefore only refreshes the views that depend on data. A view type that no branch
     * matches goes unchanged to ContentWidgetAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // "Top categories to follow" header with a "view all" action
            26 -> {
                // The frame is the row root, so it takes RecyclerView.LayoutParams. Its margins
                // are 20dp on the sides and top and 30dp below.
                val root = FrameLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        setMargins(dpToPx(20f), dpToPx(20f), dpToPx(20f), dpToPx(30f))
                    }
                }

                // Title at the start of the frame, vertically centred, with 20sp black text and
                // 5dp of extra line spacing.
                val firstView = TextView(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    setTextColor(getColorCompat(R.color.black))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    // The typeface is loaded through FontLoader with the application instance
                    // rather than the parent's context.
                    typeface = FontLoader.getTypeface(IndiaTimesApplication.getInstance(), R.font.overpass_semibold)
                    setLineSpacing(dpToPxFloat(5f), 1f)
                }

                // Action label pinned to the right of the same frame, so title and action share
                // one line. It uses 12sp golden text.
                val secondView = TextView(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    }
                    setTextColor(getColorCompat(R.color.golden))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    typeface = FontLoader.getTypeface(IndiaTimesApplication.getInstance(), R.font.overpass_semibold)
                    setLineSpacing(dpToPxFloat(3f), 1f)
                }
                // In a FrameLayout, children draw in the order they are added. If a long title
                // reaches the right edge, the action label is drawn over it.
                root.addView(firstView)
                root.addView(secondView)
                TwoTextViewHolder(firstView, secondView, root).apply {
                    // The texts are set at creation, and the title is set again on every bind, so
                    // a recycled header never keeps another header's title.
                    this.firstView.text = this.firstView.context.getString(R.string.top_categories_to_follow)
                    this.secondView.text = this.secondView.context.getString(R.string.view_all)
                    // Tapping the action label goes to ViewAllClickListener, created with this
                    // adapter and false.
                    this.secondView.setOnClickListener(ViewAllClickListener(adapter = this@WidgetAdapter, false))
                }
            }

            // "For you" header with a "personalise it" action
            29 -> {
                // Same frame-and-two-labels structure as type 26, but with 16dp margins above and
                // below instead of 20dp and 30dp.
                val root = FrameLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(dpToPx(20f), dpToPx(16f), dpToPx(20f), dpToPx(16f))
                    }
                }

                val firstView = TextView(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    setTextColor(getColorCompat(R.color.black))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    typeface = FontLoader.getTypeface(IndiaTimesApplication.getInstance(), R.font.overpass_semibold)
                    setLineSpacing(dpToPxFloat(5f), 1f)
                }

                val secondView = TextView(parent.context).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
                    }
                    setTextColor(getColorCompat(R.color.golden))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    typeface = FontLoader.getTypeface(IndiaTimesApplication.getInstance(), R.font.overpass_semibold)
                    setLineSpacing(dpToPxFloat(3f), 1f)
                }
                root.addView(firstView)
                root.addView(secondView)
                TwoTextViewHolder(firstView, secondView, root).apply {
                    this.firstView.text = this.firstView.context.getString(R.string.for_you)
                    // Upper-cased with the device's default locale. The full bind repeats exactly
                    // this text.
                    this.secondView.text = this.secondView.context.getString(R.string.personalise_it).uppercase(Locale.getDefault())
                    // Unlike the type 26 header, the action goes to ForYouClickListener, and it is
                    // created with true.
                    this.secondView.setOnClickListener(ForYouClickListener(adapter = this@WidgetAdapter, true))
                }
            }

            // Article written by an author
            30 -> {

                // Inflated with attachToRoot false, because RecyclerView adds the row to its
                // parent itself.
                val root = LayoutInflaterUtil.inflate(
                    parent, R.layout.row_inflate_home_page_author_article, parent, false
                )

                ArticleViewHolder(root).apply {
                    // The image height is fixed once here at 40% of the screen width. On a
                    // 1080px-wide screen that is 432px. The bind later requests the image at
                    // exactly this width and height.
                    val articleImage = (screenWidth * 0.4f).toInt()
                    this.articleImage.layoutParams.height = articleImage
                    // Each icon gets its own listener, built from this adapter and this holder,
                    // and the number passed is fixed per listener.
                    this.bookmarkIcon.setOnClickListener(
                        ItemActionClickListener(
                            this@WidgetAdapter, this, 2
                        )
                    )
                    this.authorFollow.setOnClickListener(
                        StoryClickListener(
                            this@WidgetAdapter, this, 1
                        )
                    )
                    this.authorImage.setOnClickListener(
                        AuthorImageClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )

                    this.profileGroup.setGroupClickListeners {
                        // adapterPosition is read when the click happens, not when the view is
                        // bound. It can be NO_POSITION (-1) while an item is being removed, and
                        // the item may not be a ContentVideoRecords, so both are checked first.
                        if (adapterPosition == RecyclerView.NO_POSITION) return@setGroupClickListeners
                        val item = widgets[adapterPosition].value as? ContentVideoRecords ?: return@setGroupClickListeners
                        // Only the two known callback types are told about the click. With any
                        // other callback the tap does nothing.
                        when (widgetAdapterClickCallback) {
                            is NavHomeAdapterClickCallback -> widgetAdapterClickCallback.onItemClick()
                            is ContentListingAdapterClickCallback -> widgetAdapterClickCallback.onItemClick()
                            else -> {}
                        }
                    }

                    // Like, comment and share icons each get a listener holding both this adapter
                    // and this holder.
                    this.likeIcon.setOnClickListener(
                        LikeClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )

                    this.commentIcon.setOnClickListener(
                        CommentClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )

                    this.commentGroup.setGroupClickListeners {
                        val item = widgets[adapterPosition].value as ContentVideoRecords
                    }

                    this.shareIcon.setOnClickListener(
                        ShareClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )
                    this.authorFollow.setOnClickListener(
                        FollowAuthorClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )

                    // A tap on any part of the row not handled by a child with its own listener
                    // reaches ArticleClickListener.
                    this.itemView.setOnClickListener(
                        ArticleClickListener(
                            adapter = this@WidgetAdapter, articleHolder = this
                        )
                    )
                }
            }

            // "Experts to follow" title with a horizontal list
            25 -> {
                // Reuses the shared title-plus-list layout for the experts row. The list's adapter
                // is attached later, on the first bind.
                ViewAllSectionHeaderViewHolder(
                    LayoutInflaterUtil.inflate(
                        parent, R.layout.row_inflate_recycler_with_title_common, parent, false
                    )
                ).apply {
                    // The view-all label is forced visible, because the shared layout may hide it
                    // by default.
                    this.viewAllView.visibility = View.VISIBLE
                    this.titleView.text = this.titleView.context.getString(R.string.expert_to_follow)
                    this.viewAllView.text = this.viewAllView.context.getString(R.string.view_all)
                    // Vertical padding goes on the whole row, while the 20dp side margins go on
                    // the header only, so the list can run to the screen edges. Both casts require
                    // the header and the list to sit in a LinearLayout, or they throw
                    // ClassCastException.
                    this.itemView.setPadding(0, dpToPx(20f), 0, dpToPx(20f))
                    (this.header.layoutParams as LinearLayout.LayoutParams).setMargins(dpToPx(20f), 0, dpToPx(20f), 0)
                    (this.recyclerView.layoutParams as LinearLayout.LayoutParams).setMargins(0, dpToPx(20f), 0, 0)
                    // With clipToPadding false, the first card starts 10dp in, but scrolled cards
                    // slide through that padding instead of being cut off at it.
                    this.recyclerView.setPadding(dpToPx(10f), 0, 0, 0)
                    this.recyclerView.clipToPadding = false
                    // The horizontal layout manager is set once per holder, so rebinding never
                    // replaces it or resets its scroll state.
                    this.recyclerView.layoutManager = LinearLayoutManager(this.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                    this.recyclerView.addItemDecoration(SpacingDecoration(dpToPx(10f)))
                    // Tapping view-all goes to RoutingClickListener, created with this adapter and
                    // 3.
                    this.viewAllView.setOnClickListener(RoutingClickListener(this@WidgetAdapter, 3))
                }
            }

            // Horizontal list of top categories
            31 -> {

                TopCategoriesViewHolder(
                    LayoutInflaterUtil.inflate(
                        parent, R.layout.row_inflate_explore_top_category, parent, false
                    )
                ).apply {
                    // The layout's own title is hidden and the list's margins are reset to zero.
                    // The row shows only the list, with 16dp padding above and below.
                    this.categoriesTitle.visibility = View.GONE
                    this.itemView.setPadding(0, dpToPx(16f), 0, dpToPx(16f))
                    (this.categoriesRecycler.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    // The layout manager and item decoration are added once at creation. Adding
                    // the decoration on each bind would stack the spacing.
                    this.categoriesRecycler.layoutManager = LinearLayoutManager(this.categoriesRecycler.context, LinearLayoutManager.HORIZONTAL, false)
                    this.categoriesRecycler.addItemDecoration(SpacingDecoration(dpToPx(14f), false, false, false, dpToPx(20f)))
                }
            }

            // Single followable category
            27, 28 -> {

                val root = LayoutInflater.from(parent.context).inflate(
                    R.layout.row_inflate_follow_all_category_item, parent, false
                )
                // Types 27 and 28 build the same holder. A row tap and a follow-button tap go to
                // separate listeners, created with 1 and 2.
                CategoryViewHolder(root).apply {
                    this.itemView.setOnClickListener(AdapterItemClickListener(this@WidgetAdapter, this, 1))
                    this.followView.setOnClickListener(FollowButtonClickListener(this@WidgetAdapter, this, 2))
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }


    /**
     * Final, so subclasses cannot change how partial updates are applied. Payloads carry a
     * PayloadType telling which views of an already-bound row need refreshing.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the whole row must be bound. That goes through the parent's
        // three-argument bind instead of the partial path below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Logs under the tag "adapterlog" with the holder's current adapter position, which can
        // differ from the position argument.
        Logger2.appLogger.log("adapterlog", "onBindViewHolder payload ${holder.adapterPosition}")
        when (holder) {
            is CategoryViewHolder -> {
                // Reads the item at holder.adapterPosition rather than the position argument. The
                // item there must be a FreshOnAppDataMainMenu, or the cast throws.
                val category = widgets[holder.adapterPosition].value as FreshOnAppDataMainMenu
                // Only a category id above zero together with a first payload of FOLLOW_CATEGORY
                // restyles the button. Any other case leaves the row untouched, with no fallback
                // to a full bind.
                if (category.getCategoryId() > 0 && payloads[0] == PayloadType.FOLLOW_CATEGORY) {

                    // Same two styles as the full bind. Followed means a light golden background,
                    // grey text and "following"; not followed means a golden background, white
                    // text and "follow".
                    if (category.isFollowed) {

                        holder.followView.background = createBorderedDrawable(getColorCompat(R.color.golden_5_percent), 0, dpToPxFloat(8f), false)
                        holder.followView.setTextColor(getColorCompat(R.color.solid_grey))
                        holder.followView.text = holder.followView.context.getString(R.string.following)

                    } else {
                        holder.followView.background = createBorderedDrawable(getColorCompat(R.color.golden), 0, dpToPxFloat(8f), false)
                        holder.followView.setTextColor(getColorCompat(R.color.white))
                        holder.followView.text = holder.followView.context.getString(R.string.follow)

                    }
                }
            }


            is ArticleViewHolder -> {

                // A row whose item is not a ContentVideoRecords returns here, so the payload is
                // dropped without any rebind.
                val item = widgets[position].value as? ContentVideoRecords ?: return
                // Only the first payload is examined. If RecyclerView merges several pending
                // payloads into one bind, the later ones are ignored.
                when (payloads[0]) {
                    // A bookmark change refreshes both the bookmark tint and the caption line,
                    // using the same rules as the full bind.
                    PayloadType.BOOKMARK -> {

                        // SRC_IN paints the icon's visible pixels solid green. clearColorFilter
                        // returns the drawable to its own colours, so the unbookmarked state needs
                        // no colour of its own.
                        if (item.isBookMaark) {
                            holder.bookmarkIcon.setColorFilter(
                                ContextCompat.getColor(holder.bookmarkIcon.context, R.color.green),
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            holder.bookmarkIcon.clearColorFilter()
                        }

                        val readTimeValue = item.contentStat?.readTime ?: 0L
                        val shareCountValue = item.contentStat?.shareCount ?: 0L
                        // Zero, negative or missing stats count as absent. With readTime 5 and
                        // shareCount 120, the caption is the formatted read time, then " • ", then
                        // the formatted share count. With both at 0, it is an empty string.
                        val captionLabel = if (readTimeValue > 0 && shareCountValue > 0) {
                            formatMinRead(readTimeValue) + " • " + formatShareCount(holder.articleSummary.context, shareCountValue)
                        } else if (readTimeValue > 0) {
                            formatMinRead(readTimeValue)
                        } else if (shareCountValue > 0) {
                            formatShareCount(holder.articleSummary.context, shareCountValue)
                        } else ""

                        holder.articleSummary.text = captionLabel
                    }

                    PayloadType.FOLLOW_AUTHOR -> {

                        // A missing author or a null isFollowed counts as not followed, so the
                        // follow button stays visible.
                        if (item.author?.isFollowed == true) {
                            holder.authorFollow.visibility = View.GONE
                        } else {
                            holder.authorFollow.visibility = View.VISIBLE
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // Other holder types with payloads pass to the parent's payload handling
                // unchanged.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * Full bind. Each branch resets every view state it controls, because holders are recycled
     * between rows with different data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TwoTextViewHolder -> {

                // Both header kinds share TwoTextViewHolder, so the view type at this position
                // decides which texts belong to it.
                val viewType = getItemViewType(position)
                when (viewType) {
                    // For type 26, only the title is reset. The action label keeps its
                    // creation-time text and is made visible further down.
                    26 -> {
                        holder.firstView.text = holder.firstView.context.getString(R.string.top_categories_to_follow)
                    }

                    else -> {
                        holder.firstView.text = holder.firstView.context.getString(R.string.for_you)
                        holder.secondView.text = holder.secondView.context.getString(R.string.personalise_it).uppercase(Locale.getDefault())

                        // The personalise action is hidden when a known callback type reports that
                        // it should not show. For a callback of any other type, the method returns
                        // before the visibility line below, leaving whatever visibility the
                        // recycled view had.
                        when (widgetAdapterClickCallback) {
                            is NavHomeAdapterClickCallback -> {
                                if (!widgetAdapterClickCallback.shouldShowPersonalize()) {
                                    holder.secondView.visibility = View.GONE
                                    return
                                }
                            }

                            is ContentListingAdapterClickCallback -> {
                                if (!widgetAdapterClickCallback.shouldShowPersonalize()) {
                                    holder.secondView.visibility = View.GONE
                                    return
                                }
                            }

                            else -> return@onBindViewHolder
                        }
                    }
                }
                // Needed because a recycled header may have been hidden for an earlier row.
                // Without it, the action would stay invisible.
                holder.secondView.visibility = View.VISIBLE
            }

            is ArticleViewHolder -> {

                // Items that are not ContentVideoRecords leave the recycled row showing its
                // previous content.
                if (widgets[position].value !is ContentVideoRecords) return
                val item = widgets[position].value as ContentVideoRecords
                // A null author gives null text, which TextView shows as empty.
                holder.authorName.text = item.author?.name
                holder.authorDetail.text = item.author?.designation

                // isNullOrBlank covers a missing author, a missing designation and a
                // whitespace-only one, so the detail line only takes space when it has text.
                if (item.author?.designation.isNullOrBlank()) {

                    holder.authorDetail.visibility = View.GONE

                } else {

                    holder.authorDetail.visibility = View.VISIBLE
                }
                holder.articleCategory.text = item.contentCategory?.name
                // The heading shows the item's slug.
                holder.articleHeading.text = item.slug

                val readTimeValue = item.contentStat?.readTime ?: 0L
                val shareCountValue = item.contentStat?.shareCount ?: 0L

                // Same caption rules as the bookmark payload above, so a partial update and a full
                // bind produce identical text.
                val captionLabel = if (readTimeValue > 0 && shareCountValue > 0) {
                    formatMinRead(readTimeValue) + " • " + formatShareCount(holder.articleSummary.context, shareCountValue)
                } else if (readTimeValue > 0) {
                    formatMinRead(readTimeValue)
                } else if (shareCountValue > 0) {
                    formatShareCount(holder.articleSummary.context, shareCountValue)
                } else ""

                holder.articleSummary.text = captionLabel

                // The author picture is a 40dp square, and the article image is screen width by
                // 40% of it. For a 1080px screen, that gives a 432px height, matching the height
                // fixed at creation.
                val wUser = dpToPx(40f)
                val wm = screenWidth
                val hmm = (wm * 0.4f).toInt()
                // Size and quality query strings for the image URL builder. For the article image
                // on that screen, the string is w=1080&h=432&cc=1&q=100.
                val user = "w=${wUser}&h=${wUser}&cc=1&q=100"
                val qual = "w=${wm}&h=${hmm}&cc=1&q=100"

                Glide.with(holder.userImage.context).load(null as String?)
                    .centerCrop()
                    .override(cornerRadius, cornerRadius)
                    .transform(ImageOptions())
                    .into(holder.userImage)


                // The author picture is requested at its display size, decoded at that size, and
                // cropped to a circle by Glide's CircleCrop, imported here as ImageOptions.
                Glide.with(holder.authorImage.context).load(ImageUrlBuilder.buildUrl("https://images.example", item.author?.authorImage, user))
                    .override(wUser, wUser)
                    .transform(ImageOptions())
                    .into(holder.authorImage)

                // The article image is decoded at exactly the width and height of its view, with
                // no circle crop.
                Glide.with(holder.articleImage.context).load(ImageUrlBuilder.buildUrl("https://images.example", item.getMediaPath(), qual))
                    .override(wm, hmm)
                    .into(holder.articleImage)

                // The follow button is shown only when the author is not followed, using the same
                // test as the FOLLOW_AUTHOR payload.
                if (item.author?.isFollowed == true) {
                    holder.authorFollow.visibility = View.GONE
                } else {
                    holder.authorFollow.visibility = View.VISIBLE
                }

                if (item.isBookMaark) {
                    holder.bookmarkIcon.setColorFilter(
                        ContextCompat.getColor(holder.bookmarkIcon.context, R.color.green),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    holder.bookmarkIcon.clearColorFilter()
                }
                // The cart icon is always hidden for these rows, on every bind.
                holder.cartIcon.visibility = View.GONE
                // The play icon shows when the content-type string contains "video" in any letter
                // case, so "Video" shows it and "article" does not. A null type or content type
                // hides it.
                holder.playIcon.visibility = if (item.contentType?.contentType?.contains("video", true) == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            is ViewAllSectionHeaderViewHolder -> {
                // The row's value must be a List for the nested list to be filled. The elements
                // are taken as ContentVideoRecords without checking each one.
                if (widgets[position].value is List<*>) {
                    val items = widgets[position].value as List<ContentVideoRecords>
                    val recyclerView = holder.recyclerView

                    // The nested adapter is created on the first bind of each holder and reused
                    // afterwards. Later binds only swap its items and redraw the whole list.
                    if (recyclerView.adapter == null) {
                        // Item clicks and follow clicks from the nested list go to the outer
                        // callback only when it is one of the two known types.
                        val adapter = HomeAdaterExpertToFollowAdapter(onItemClicked = { position ->
                            when (widgetAdapterClickCallback) {
                                is NavHomeAdapterClickCallback -> widgetAdapterClickCallback.onItemClick()
                                is ContentListingAdapterClickCallback -> widgetAdapterClickCallback.onItemClick()
                                else -> {}
                            }
                        }, onFollowClicked = { position, name, callback ->
                            when (widgetAdapterClickCallback) {
                                is NavHomeAdapterClickCallback -> widgetAdapterClickCallback.onFollowClick()
                                is ContentListingAdapterClickCallback -> widgetAdapterClickCallback.onFollowClick()
                                else -> {}
                            }
                        })
                        holder.recyclerView.adapter = adapter
                        (holder.recyclerView.adapter as HomeAdaterExpertToFollowAdapter).items = items
                        (holder.recyclerView.adapter as HomeAdaterExpertToFollowAdapter).notifyDataSetChanged()
                    } else {
                        (holder.recyclerView.adapter as HomeAdaterExpertToFollowAdapter).items = items
                        (holder.recyclerView.adapter as HomeAdaterExpertToFollowAdapter).notifyDataSetChanged()
                    }
                }
            }

            is CategoryViewHolder -> {
                // The item here must be a FreshOnAppDataMainMenu, or the cast throws
                // ClassCastException.
                val category = widgets[position].value as FreshOnAppDataMainMenu
                holder.nameView.text = category.getCaption()

                if (category.isFollowed) {
                    holder.followView.background = createBorderedDrawable(getColorCompat(R.color.golden_5_percent), 0, dpToPxFloat(8f), false)
                    holder.followView.setTextColor(getColorCompat(R.color.solid_grey))
                    holder.followView.text = holder.followView.context.getString(R.string.following)
                } else {
                    holder.followView.background = createBorderedDrawable(getColorCompat(R.color.golden), 0, dpToPxFloat(8f), false)
                    holder.followView.setTextColor(getColorCompat(R.color.white))
                    holder.followView.text = holder.followView.context.getString(R.string.follow)
                }

                // Category icons are a 60dp square, so the width and height in the query string
                // and the decode size are equal.
                val w = dpToPx(60f)
                val h = w


                val quan = "w=${w}&h=${h}&cc=1&q=100"
                // The icon is decoded at 60dp square and circle-cropped, like the author picture.
                Glide.with(holder.icon.context).load(ImageUrlBuilder.buildUrl("https://images.example", category.getMediaPath(), quan))
                    .override(w, h)
                    .transform(ImageOptions()).into(holder.icon)
            }


            is TopCategoriesViewHolder -> {
                // Rows whose value is not a List keep the previous contents of the recycled
                // horizontal list.
                if (widgets[position].value is List<*>) {
                    val recyclerView = holder.categoriesRecycler

                    // The adapter is rebuilt when the bound list differs from the one it was
                    // built with, and refreshed otherwise.
                    val items = widgets[position].value as List<FreshOnAppDataMainMenu>
                    // Uses list equality, so a new list with the same elements counts as
                    // unchanged. A missing adapter, or one of another type, gives null, which
                    // always differs, so a TopCategoryAdapter is then built.
                    if ((recyclerView.adapter as? TopCategoryAdapter)?.items != items) {
                        holder.categoriesRecycler.adapter = TopCategoryAdapter(items, onItemClick = { position, item ->
                            when (widgetAdapterClickCallback) {
                                is NavHomeAdapterClickCallback -> widgetAdapterClickCallback.onCategoryClick()
                                is ContentListingAdapterClickCallback -> widgetAdapterClickCallback.onCategoryClick()
                                else -> {}
                            }
                        })
                    } else {
                        // When the items are equal, the existing adapter redraws all of its rows
                        // without being replaced.
                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }
}
