/*
 * Extends WidgetAdapter with more kinds of RecyclerView rows. onCreateViewHolder maps integer view
 * types to inflated layouts and holders, sizes images from screenWidth and sends taps to
 * widgetClickCallback; it hands any type it does not handle to the superclass. onBindViewHolder
 * chooses its branch by the holder's class, not by the view type. It reads items[position].data as
 * a CommonTitleAndSubHeadWrapper, a single record or a list, and fills in text, Glide images and
 * nested horizontal adapters; it also hands unmatched holders to the superclass. Most nested
 * adapters are created on the first bind and then refilled in place, while the featured pager's
 * tap and page lambdas exist only between attach and detach.
 */
package app.widget.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import layouts.ConstraintBinding as RowContentListingLatestHeaderBinding
import app.databinding.RowRecyclerWithTitleBinding
import ui.mostsearch.MostSearchAdapter as SearchMostSearchedStoriesAdapter
import app.ui.adapter.DontMissListAdapter as ContentListDontMissAdapter
import explore2.CategoryCoverAdapter as ExploreDigitalCoverAdapter
import explore2.PopularShowsAdapter as ContentVideoAdapter
import app.category.StoryPagerAdapter
import app.story.BasicViewHolder
import app.story.ConstraintBindingViewHolder
import app.story.FeaturedPagerViewHolder
import app.story.FeaturedStoryCompactViewHolder
import app.story.FeaturedStoryViewHolder
import app.story.FullSectionHeaderViewHolder
import app.story.HorizontalRecyclerViewHolder
import app.story.ImageViewHolder
import app.story.SectionHeaderViewHolder
import app.story.SubtitleSectionHeaderViewHolder
import app.ui.decoration.SpacingDecoration
import app.util.ui.dpToPx
import app.util.ui.formatMinRead
import app.util.ui.formatShareCount
import holder.RecyclerWithTitleViewHolder
import image.ImageUrlBuilder
import util.LayoutInflaterUtil
import indiatimes.android.model.pojo.local.adapterHelper.CommonImageUrlTitleSubTitleBtnText
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.CategoryListingRecords
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.view.fragment.callback.WidgetAdapterClickCallback
import indiatimes.android.view.customViews.HtmlTextView

/**
 * Both callbacks go straight to WidgetAdapter; items, screenWidth and widgetClickCallback are not
 * declared in this class and are inherited from it.
 */
open class WidgetAdapter2(widgetAdapterClickCallback: WidgetAdapterClickCallback, htmlClickListener: HtmlTextView.HtmlClickListener) : WidgetAdapter(widgetAdapterClickCallback,htmlClickListener) {

    /**
     * The first matching is-check wins, so the holder class built in onCreateViewHolder decides
     * how an item is bound. Most branches cast data with as? and return quietly on a mismatch,
     * which leaves a recycled holder showing whatever it last displayed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ImageViewHolder) {
            // The wrapper gives the exact pixel size. It is copied into the layout params on every
            // bind because type 32 creates the view with WRAP_CONTENT height, so rows of different
            // sizes can share recycled holders.
            val wrapper =
                items[position].data as? CommonImageUrlTitleSubTitleBtnText ?: return
            holder.image.layoutParams.width = wrapper.width
            holder.image.layoutParams.height = wrapper.height

            // Width and height are placed into the query string given to ImageUrlBuilder, followed
            // by the fixed cc and q parameters; for example, 600 by 400 gives
            // w=600&h=400&cc=1&q=100.
            val scaledUrl = "w=${wrapper.width}&h=${wrapper.height}&cc=1&q=100"
            // override makes Glide use screenWidth by the wrapper height as the target size
            // instead of waiting for the view to be measured.
            Glide.with(holder.image.context)
                .load(ImageUrlBuilder.build("https://images.example", wrapper.image, scaledUrl))
                .override(screenWidth, wrapper.height)
                .into(holder.image)
        } else if (holder is SubtitleSectionHeaderViewHolder) {
            val stringCommonTitleAndSubHeadWrapper =
                items[position].data as? CommonTitleAndSubHeadWrapper ?: return
            // The title is hidden only when both sources are empty, and a positive titleResId
            // takes priority over title. For example, title "Trending" with titleResId 0 shows
            // "Trending", while a blank title with titleResId 0 hides the view.
            if (stringCommonTitleAndSubHeadWrapper.title.isNullOrBlank() && stringCommonTitleAndSubHeadWrapper.titleResId == 0) {
                holder.titleView.visibility = View.GONE
            } else {
                holder.titleView.visibility = View.VISIBLE
                holder.titleView.text =
                    if (stringCommonTitleAndSubHeadWrapper.titleResId > 0) holder.titleView.context.getString(
                        stringCommonTitleAndSubHeadWrapper.titleResId
                    ) else stringCommonTitleAndSubHeadWrapper.title
            }

            // Visibility is set in both branches so a recycled holder never keeps the previous
            // row's subtitle state.
            if (stringCommonTitleAndSubHeadWrapper.subTitle.isNullOrBlank()) {
                holder.subtitleView.visibility = View.GONE
            } else {
                holder.subtitleView.visibility = View.VISIBLE
                holder.subtitleView.text = stringCommonTitleAndSubHeadWrapper.subTitle
            }

            // The cast assumes any adapter already attached is the one created below on an earlier
            // bind. That adapter gets the new list and a full refresh instead of being replaced.
            if (holder.recyclerView.adapter != null) {
                (holder.recyclerView.adapter as SearchMostSearchedStoriesAdapter).apply {
                    this.items =
                        stringCommonTitleAndSubHeadWrapper.anyObject as List<ContentVideoRecords>
                    this.notifyDataSetChanged()
                }
            } else {
                holder.recyclerView.adapter =
                    SearchMostSearchedStoriesAdapter(stringCommonTitleAndSubHeadWrapper.anyObject as List<ContentVideoRecords>) {
                        widgetClickCallback?.onRecordBookmark(it)
                    }
            }
        } else if (holder is FeaturedPagerViewHolder) {
            // The pager pages through the wrapper's stories (anyObject); a page tap is a tap on a
            // featured story. The pager's own taps are wired in onViewAttachedToWindow.
            val anyObject =
                items[position].data is CommonTitleAndSubHeadWrapper && (items[position].data as CommonTitleAndSubHeadWrapper).anyObject is List<*>
            // When data is not a wrapper that holds a List, the pager keeps whatever it showed
            // before.
            if (anyObject) {
                val stories = (items[position].data as CommonTitleAndSubHeadWrapper).anyObject as List<ContentVideoRecords>
                // An attached StoryPagerAdapter is reused. A new one starts with zero sizes, and
                // updateItems then receives the stories, the screen width and the pager height set
                // in onCreateViewHolder, for example 1080 and 777. A page tap goes to onClick.
                val pages = holder.pager.adapter as? StoryPagerAdapter ?: StoryPagerAdapter(0, 0) { widgetClickCallback.onClick(it) }
                pages.updateItems(stories, screenWidth, holder.pager.layoutParams.height)
                // The adapter is attached only after it has been filled, and only when the pager
                // had none.
                if (holder.pager.adapter == null) holder.pager.adapter = pages
                // The indicator count follows the story count, so 5 stories give the indicator 5
                // items.
                holder.indicator.setItemCount(stories.size)
            }
        } else if (holder is SectionHeaderViewHolder) {
            val stringCommonTitleAndSubHeadWrapper =
                items[position].data as? CommonTitleAndSubHeadWrapper ?: return
            // Same title rule as the subtitle header: a positive titleResId wins. This header is
            // never hidden, so a blank title simply shows empty text.
            holder.titleView.text =
                if (stringCommonTitleAndSubHeadWrapper.titleResId > 0) holder.titleView.context.getString(
                    stringCommonTitleAndSubHeadWrapper.titleResId
                ) else stringCommonTitleAndSubHeadWrapper.title
            // The adapter is created on every bind of this holder, so a recycled holder shows the
            // list of the item it is currently bound to.
            if (stringCommonTitleAndSubHeadWrapper.anyObject is List<*>) {
                holder.recyclerView.adapter =
                    ContentVideoAdapter(stringCommonTitleAndSubHeadWrapper.anyObject as List<ContentVideoRecords>) {
                        // A tap on a video card passes that record to onVideoClick.
                        widgetClickCallback?.onVideoClick(it)
                    }
            }
        } else if (holder is FeaturedStoryViewHolder) {
            // Both the wrapper and the ContentVideoRecords inside its anyObject must be present;
            // if either is missing, nothing on the row is updated.
            val wrapper =
                items[position].data as? CommonTitleAndSubHeadWrapper ?: return
            val records = wrapper.anyObject as? ContentVideoRecords ?: return

            // The label comes from the wrapper, while the story text comes from the record: the
            // category name as the title and the slug as the description, each replaced by an
            // empty string when null.
            holder.featuredTitle.text = if (wrapper.titleResId > 0)
                holder.featuredTitle.context.getString(wrapper.titleResId)
            else
                wrapper.title

            holder.title.setHtml(records.contentCategory?.name ?: "")
            holder.description.setHtml(records.slug ?: "")

            val stat = records.contentStat
            // Missing stats count as zero, for both the share count and the read time below.
            val shareCount = stat?.shareCount ?: 0L

            // The share segment is added only when the count is positive. For example, a share
            // count of 0 gives "category • read time", and 1200 adds a third part formatted by
            // formatShareCount.
            holder.postedAgo.text = if (shareCount > 0) {
                "${records.contentCategory?.name} • ${
                    formatMinRead(
                        stat?.readTime ?: 0L
                    )
                } • ${formatShareCount(holder.postedAgo.context, shareCount)}"
            } else {
                "${records.contentCategory?.name} • ${
                    formatMinRead(
                        stat?.readTime ?: 0L
                    )
                }"
            }

            // The image is 45% of the screen width, the same size types 57 and 58 give the
            // ImageView at creation; for example, 1080 gives 486.
            val width = screenWidth
            val height = (width * .45f).toInt()
            val scaledUrl = "w=$width&h=$height&cc=1&q=100"

            Glide.with(holder.image.context)
                .load(
                    ImageUrlBuilder.build(
                        "https://images.example",
                        records.mediaPath,
                        scaledUrl
                    )
                )
                .into(holder.image)

        } else if (holder is ConstraintBindingViewHolder) {
            // Same rule as the featured story: without a wrapper that holds a record, the row is
            // left unchanged.
            val wrapper = items[position].data as? CommonTitleAndSubHeadWrapper ?: return
            val records = wrapper.anyObject as? ContentVideoRecords ?: return

            holder.binding.tvFeaturedTitle.text = if (wrapper.titleResId > 0)
                holder.binding.tvFeaturedTitle.context.getString(wrapper.titleResId)
            else
                wrapper.title

            holder.binding.tvDesc.setHtml(records.slug ?: "")

            // Thumbnail size is 27% of the screen width, then 72% of that for the height, matching
            // type 59. For example, 1080 gives 291 by 209.
            val width = (screenWidth * 0.27f).toInt()
            val height = (width * 0.72f).toInt()
            val scaledUrl = "w=$width&h=$height&cc=1&q=100"

            Glide.with(holder.itemView.context)
                .load(
                    ImageUrlBuilder.build(
                        "https://images.example",
                        records.mediaPath,
                        scaledUrl
                    )
                )
                .into(holder.binding.ivImageFeatured)
        } else if (holder is FeaturedStoryCompactViewHolder) {
            // Unlike the other branches, this one expects the item's data to be a
            // ContentVideoRecords itself rather than a wrapper, and uses a plain cast.
            val records = items[position].data as ContentVideoRecords

            holder.description.setHtml(records.slug ?: "")

            // Same 27% and 72% sizing as the ImageView set up for types 60 and 61.
            val width = (screenWidth * 0.27f).toInt()
            val height = (width * 0.72f).toInt()
            val scaledUrl = "w=$width&h=$height&cc=1&q=100"

            Glide.with(holder.image.context)
                .load(
                    ImageUrlBuilder.build(
                        "https://images.example",
                        records.mediaPath,
                        scaledUrl
                    )
                )
                .into(holder.image)
        } else if (holder is RecyclerWithTitleViewHolder) {
            // All binding is done by the holder; data of any other type leaves the holder
            // untouched.
            val wrapper = items[position].data as? CommonTitleAndSubHeadWrapper
            if (wrapper != null) {
                holder.bind(wrapper)
            }
        } else if (holder is HorizontalRecyclerViewHolder) {
            // Non-list data returns before any view is changed.
            if (items[position].data !is List<*>) return
            // The view type is read again because types 35 and 36 share this holder and differ
            // only in icon and title. Any type other than 35 gets the second title.
            when (getItemViewType(position)) {
                35 -> {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_star,
                        0,
                        0,
                        0
                    )

                    // This is the gap between the drawable on the left and the title text,
                    // computed by dpToPx for 20.
                    holder.titleView.compoundDrawablePadding = dpToPx(10f * 2)
                    holder.titleView.text = "Don’t Miss"
                }
                else -> {
                    holder.titleView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_live_icon,
                        0,
                        0,
                        0
                    )
                    holder.titleView.compoundDrawablePadding = dpToPx(10f * 2)
                    holder.titleView.text = "People Reading & Watching"
                }
            }
            holder.descView.text =
                "Based on people like you are reading, watching and shopping, We are recommending"
            // An attached adapter is assumed to be the one created below; it gets the new list and
            // a full refresh instead of being replaced.
            if (holder.recyclerView.adapter != null) {
                (holder.recyclerView.adapter as ContentListDontMissAdapter).apply {
                    // The this@WidgetAdapter2 qualifier is required because, inside apply, items
                    // would refer to the nested adapter's own list.
                    this.items = this@WidgetAdapter2.items[position].data as List<ContentVideoRecords>
                    this.notifyDataSetChanged()
                }
            } else {
                holder.recyclerView.adapter =
                    ContentListDontMissAdapter(
                        items[position].data as List<ContentVideoRecords>
                    ) { record ->
                        widgetClickCallback?.onRecordBookmark(record)
                    }
            }
        } else if (holder is FullSectionHeaderViewHolder) {
            // Non-list data leaves the row as it was.
            if (items[position].data !is List<*>) return
            if (holder.recyclerView.adapter != null) {
                (holder.recyclerView.adapter as ExploreDigitalCoverAdapter).apply {
                    // The qualifier picks this adapter's items, because inside apply the
                    // unqualified name would resolve to the nested adapter.
                    this.records = this@WidgetAdapter2.items[position].data as List<CategoryListingRecords>
                    this.notifyDataSetChanged()
                }
            } else {
                holder.recyclerView.adapter =
                    ExploreDigitalCoverAdapter(
                        items[position].data as List<CategoryListingRecords>
                    ) {
                        // A tap on any cover calls onHeaderClick, the same call as the See more
                        // link set up for type 34.
                        widgetClickCallback?.onHeaderClick()
                    }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Each view type is set up once here with its layout, fixed sizes taken from screenWidth,
     * decorations and click listeners; the content of each item is filled in by onBindViewHolder.
     * Click listeners read getAdapterPosition() at tap time, not at creation, so a recycled or
     * moved holder reports the item it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            // Type 0 inflates the shimmer layout. This class has no bind branch for
            // BasicViewHolder, so its binding goes to the superclass.
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.inflate_shimmer_common,
                    parent, false
                )
                BasicViewHolder(view)
            }

            32 -> {
                // This view is built in code without a layout file. Its width fills the parent and
                // its height stays WRAP_CONTENT until bind sets both from the wrapper.
                val view = ImageView(parent.context)
                // The same margin, from dpToPx for 20, is used on all four sides.
                val margin = dpToPx(10f * 2)
                val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.leftMargin = margin
                params.rightMargin = margin
                params.topMargin = margin
                params.bottomMargin = margin
                view.layoutParams = params
                ImageViewHolder(
                    view
                ).apply {
                    this.itemView.setOnClickListener {
                        widgetClickCallback?.onItemClicked(
                            items[getAdapterPosition()],
                            getAdapterPosition()
                        )
                    }
                }
            }

            // Types 24 and 56 share one layout and differ only in width and title.
            24, 56 -> {
                val view =
                    LayoutInflaterUtil.inflate(
                        parent,
                        R.layout.row_inflate_content_listing_featured,
                        parent,
                        false
                    )
                FeaturedPagerViewHolder(
                    view
                ).apply {
                    // Type 24 runs edge to edge with no title and zeroed pager margins, while type
                    // 56 keeps its title visible.
                    if (viewType == 24) {
                        pager.isFullWidth = true
                        titleView.visibility = View.GONE
                        (pager.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                    } else {
                        titleView.visibility = View.VISIBLE
                    }
                    // The pager height is 72% of the screen width, for example 777 on a 1080
                    // screen; bind passes this height on to the page adapter.
                    pager.layoutParams.height = (screenWidth * .72f).toInt()
                }
            }

            34 -> {
                LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.row_inflate_recycler_with_title_common, parent, false
                )
                    .run {

                        // The title, subtitle and See more text come from fixed string resources
                        // set here, because the bind for this holder only supplies the list of
                        // covers.
                        val viewHolder = FullSectionHeaderViewHolder(this)

                        viewHolder.viewAllView.visibility = View.VISIBLE
                        viewHolder.subtitleView.visibility = View.VISIBLE
                        viewHolder.titleView.text =
                            viewHolder.titleView.context.getString(R.string.digital_covers)
                        viewHolder.viewAllView.text =
                            viewHolder.titleView.context.getString(R.string.see_more)
                        viewHolder.subtitleView.text =
                            viewHolder.subtitleView.context.getString(R.string.digital_cover_subtitle)

                        // Vertical padding goes on the row, horizontal margins on the header, and
                        // a top margin on the list, so the list sits below the header with a gap.
                        viewHolder.itemView.setPadding(
                            0,
                            dpToPx(10f * 2),
                            0,
                            dpToPx(10f * 2)
                        )

                        (viewHolder.header.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                dpToPx(10f * 2),
                                0,
                                dpToPx(10f * 2),
                                0
                            )
                        (viewHolder.recyclerView.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                0,
                                dpToPx(10f * 2),
                                0,
                                0
                            )
                        viewHolder.recyclerView.run {
                            this.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            // The decoration is added once, at creation; adding it during bind
                            // would stack another one on every rebind.
                            this.addItemDecoration(SpacingDecoration(dpToPx(10f), dpToPx(10f * 2)))
                        }
                        // The See more link calls onHeaderClick, the same callback a cover tap
                        // uses.
                        viewHolder.viewAllView.setOnClickListener {
                            widgetClickCallback?.onHeaderClick()
                        }
                        viewHolder
                    }


            }

            57 -> {
                val view =
                    LayoutInflaterUtil.inflate(
                        parent, R.layout.row_inflate_content_listing_latest_full,
                        parent,
                        false
                    )

                FeaturedStoryViewHolder(
                    view
                ).apply {
                    // The image size is fixed at creation and matches the 45% size that bind
                    // requests from the image URL.
                    val width = screenWidth
                    val height = (width * .45f).toInt()
                    image.layoutParams.width = width
                    image.layoutParams.height = height
                    this.itemView.setOnClickListener {
                        widgetClickCallback?.onItemClicked(
                            items[getAdapterPosition()],
                            getAdapterPosition()
                        )
                    }
                }
            }

            58 -> {
                val view =
                    LayoutInflaterUtil.inflate(
                        parent, R.layout.row_inflate_content_listing_latest_full,
                        parent,
                        false
                    )

                FeaturedStoryViewHolder(
                    view
                ).apply {
                    val width = screenWidth
                    val height = (width * .45f).toInt()
                    image.layoutParams.width = width
                    image.layoutParams.height = height
                    this.itemView.setOnClickListener {
                        widgetClickCallback?.onItemClicked(
                            items[getAdapterPosition()],
                            getAdapterPosition()
                        )
                    }
                }
            }

            // Type 59 builds its row through view binding instead of LayoutInflaterUtil, and the
            // holder reaches its views through binding.
            59 -> {
                val binding = RowContentListingLatestHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ConstraintBindingViewHolder(
                    binding
                ).apply {
                    // These are the same 27% and 72% dimensions that bind requests for this
                    // holder.
                    val width = (screenWidth * .27f).toInt()
                    val height = (width * .72f).toInt()
                    binding.ivImageFeatured.layoutParams.width = width
                    binding.ivImageFeatured.layoutParams.height = height
                    this.itemView.setOnClickListener {
                        widgetClickCallback?.onItemClicked(
                            items[getAdapterPosition()],
                            getAdapterPosition()
                        )
                    }
                }
            }

            60,
            61 -> {

                val view = LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.row_inflate_content_listing_latest,
                    parent,
                    false
                )

                FeaturedStoryCompactViewHolder(
                    view
                ).apply {

                    // Both types get a compact row with a thumbnail of 27% of the screen width by
                    // 72% of that, matching the size requested in bind.
                    val width = (screenWidth * .27f).toInt()
                    val height = (width * .72f).toInt()
                    image.layoutParams.width = width
                    image.layoutParams.height = height

                    if (viewType == 60) {
                        this.itemView.setOnClickListener {

                            widgetClickCallback?.onItemClicked(
                                items[getAdapterPosition()],
                                getAdapterPosition()
                            )
                        }
                    } else {
                        this.itemView.setOnClickListener {

                            widgetClickCallback?.onItemClicked(
                                items[getAdapterPosition()],
                                getAdapterPosition()
                            )
                        }
                    }
                }
            }

            35,
            36 -> {
                LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.row_inflate_content_category_list_dont_miss, parent, false
                )
                    .run {
                        // The title and its icon depend on the view type, so they are set in bind;
                        // only the layout and the list setup are done here.
                        val viewHolder = HorizontalRecyclerViewHolder(this)

                        // The title's width is changed to WRAP_CONTENT, and the description below
                        // is centred horizontally.
                        val param = viewHolder.titleView.layoutParams
                        (param as LinearLayout.LayoutParams).width = LinearLayout.LayoutParams.WRAP_CONTENT
                        viewHolder.descView.gravity = Gravity.CENTER_HORIZONTAL

                        viewHolder.recyclerView.run {
                            this.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            // The horizontal list and its single decoration are set up once for
                            // the holder's lifetime.
                            this.addItemDecoration(SpacingDecoration(dpToPx(10f * 2)))
                        }
                        viewHolder

                    }

            }


            62 -> {
                // Type 62 inflates through view binding with no parent passed.
                val binding = RowRecyclerWithTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null
                )
                // Both the title and the view-all link are made visible for this row kind.
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvViewAll.visibility = View.VISIBLE

                // The lambda given to the holder forwards whatever item it is called with to
                // onRecordBookmark.
                RecyclerWithTitleViewHolder(binding) { item ->
                    widgetClickCallback?.onRecordBookmark(item)
                }.apply {
                    // The view-all link calls onHeaderClick.
                    this.rootView.tvViewAll.setOnClickListener {
                        widgetClickCallback?.onHeaderClick()
                    }
                }
            }
            33 -> {
                LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.row_inflate_recycler_with_title_common, parent, false
                )
                    .run {
                        // No adapter is set here; bind creates a new one each time it gets a
                        // wrapper whose anyObject is a list.
                        val viewHolder = SectionHeaderViewHolder(this)

                        viewHolder.viewAllView.visibility = View.VISIBLE
                        viewHolder.itemView.setPadding(
                            0,
                            dpToPx(10f * 2),
                            0,
                            dpToPx(10f * 2)
                        )

                        (viewHolder.header.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                dpToPx(10f * 2),
                                0,
                                dpToPx(10f * 2),
                                0
                            )
                        (viewHolder.recyclerView.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                0,
                                dpToPx(10f * 2),
                                0,
                                0
                            )
                        // A left padding with clipToPadding false lets the first card start inset
                        // while cards still scroll through the padded area.
                        viewHolder.recyclerView.setPadding(dpToPx(10f), 0, 0, 0)
                        viewHolder.recyclerView.clipToPadding = false
                        viewHolder.recyclerView.run {
                            this.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            // The decoration is added only here so it is not repeated on every
                            // rebind.
                            this.addItemDecoration(SpacingDecoration(dpToPx(10f)))
                        }
                        viewHolder.viewAllView.setOnClickListener {
                            widgetClickCallback?.onHeaderClick()
                        }
                        viewHolder
                    }
            }

            23 -> {
                LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.row_inflate_recycler_with_title_common, parent, false
                )
                    .run {
                        val viewHolder = SubtitleSectionHeaderViewHolder(this)
                        // This creation-time title lasts only until the first bind with a wrapper,
                        // which always either hides the title or replaces its text.
                        viewHolder.titleView.text =
                            viewHolder.titleView.context.getString(R.string.most_searched_stories)

                        // The bottom padding is computed from 18 while the top uses 20, both
                        // through dpToPx.
                        viewHolder.itemView.setPadding(
                            0,
                            dpToPx(10f * 2),
                            0,
                            dpToPx(10f * 1.8f)
                        )

                        (viewHolder.header.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                dpToPx(10f * 2),
                                0,
                                dpToPx(10f * 2),
                                0
                            )
                        (viewHolder.recyclerView.layoutParams as LinearLayout.LayoutParams)
                            .setMargins(
                                0,
                                dpToPx(10f * 2),
                                0,
                                0
                            )
                        viewHolder.recyclerView.setPadding(dpToPx(10f), 0, 0, 0)
                        viewHolder.recyclerView.clipToPadding = false
                        viewHolder.recyclerView.run {
                            this.layoutManager = LinearLayoutManager(
                                context, LinearLayoutManager.HORIZONTAL, false
                            )
                            this.addItemDecoration(SpacingDecoration(dpToPx(10f)))
                        }
                        // Like type 33, the nested adapter is left for bind, which creates it on
                        // the first bind and reuses it afterwards.
                        viewHolder


                    }
            }

            else -> {
                // Any view type not handled above is built by WidgetAdapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The pager's lambdas are set every time its row comes on screen. They read the holder's
     * position and the current page at tap time, so they follow recycling and scrolling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is FeaturedPagerViewHolder) {
            // A tap bookmarks the record at the pager's current page in the wrapper's list; for
            // example, page index 2 bookmarks the third record.
            holder.pager.clickRef = {
                val item = items[holder.adapterPosition].data
                if (item is CommonTitleAndSubHeadWrapper) {
                    val videoItem = (item.anyObject as List<ContentVideoRecords>)
                    val pagerItem = videoItem[holder.pager.currentItem]
                    widgetClickCallback.onRecordBookmark(pagerItem)
                }
            } // sets click ref
            // The pager reports a page index through this lambda, and the indicator is moved to
            // that same index.
            holder.pager.secondaryClickRef = {
                holder.indicator.setCurrentItem(it)
            }
        }
    }

    /**
     * Detaching drops both lambdas, which capture the holder and this adapter, so they do not
     * outlive the row's time on screen; onViewAttachedToWindow sets them again when the row comes
     * back.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is FeaturedPagerViewHolder) {
            holder.pager.clickRef = null
            holder.pager.secondaryClickRef = null
        }
    }
}
