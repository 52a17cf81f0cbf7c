/*
 * Adapts a feed of widgets into RecyclerView rows, extending WidgetAdapter2 with extra view types
 * for story pagers, story cards, category rows, a footer and a loader. onCreateViewHolder picks a
 * layout by view type number and, for story cards, wires click listeners once, looking up the
 * row's record only when the click happens. onBindViewHolder then dispatches on the holder's class
 * and reads each row's payload from the inherited widgets list. Pager rows also get page callbacks
 * that are set and cleared in onViewAttachedToWindow and onViewDetachedFromWindow, so their page
 * indicators follow the visible page while on screen.
 */
package app.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import app.databinding.ListLoaderRowBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import util.LayoutInflaterUtil
import section.SectionType
import app.databinding.CategoryHeaderRowItemBinding
import app.databinding.ContentBinding
import app.databinding.ForYouBinding
import app.databinding.StoryCardBinding
import app.story.BasicViewHolder
import app.ui.callbacks.PageCallback
import app.ui.holder.CategoryHeaderHolder
import ui.holder.CategoryViewHolder
import ui.holder.EmptyHolder
import app.ui.holder.FeaturedHolder
import ui.holder.GridItemHolder
import ui.holder.LinearHolder
import ui.holder.SimpleHolder
import ui.holder.VideoRecordHolder as StoryCardHolder
import app.util.dp
import app.util.ui.dpToPx
import app.util.ui.getScreenWidth
import app.widget.adapter.ContentWidgetAdapter
import app.widget.adapter.WidgetAdapter2
import indiatimes.android.view.customViews.HtmlTextView
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentAuthor
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu
import indiatimes.android.view.customViews.CustomLikeButton
import kotlin.math.roundToInt

/**
 * Takes one callback per user action; the video and like callbacks are also wrapped into the
 * HomeWidgetClickCallback handed to the base adapter, so base widget rows report the same actions.
 */
class FeedAdapter(
    private val onLoadMore: () -> Unit,
    val onVideoClicked: (ContentVideoRecords) -> Unit,
    private val onSeeAllClicked: () -> Unit,
    val onAuthorClicked: (Int, ContentAuthor) -> Unit,
    private val onInterestClicked: (String, Int) -> Unit,
    private val shareCallback: (ContentVideoRecords) -> Unit,
    private val onLikeClicked: (ContentVideoRecords, CustomLikeButton?) -> Unit,
    private val onFooterClicked: () -> Unit
) : WidgetAdapter2(HomeWidgetClickCallback(onVideoClicked) { onLikeClicked(it, null) }, HtmlTextView.HtmlClickListener {}) {

    // Image query string for a square thumbnail 32dp a side, converted to pixels once when the
    // adapter is built.
    private val thumbUrlSmall =
        "w=${32f.dpToPx()}&h=${32f.dpToPx()}&cc=1&q=100"

    // Both are assigned in init, which makes every story card request an image at the same pixel
    // size.
    private val storyImageHeight: Int
    private val storyImageUrl: String

    // Computed once from the screen width when the adapter is built; with a 1080 px screen,
    // cardWidth is 810 and cardHeight is 607.5 rounded to 608.
    private val cardWidth = (getScreenWidth() * .75).roundToInt()
    private val cardHeight = (cardWidth * .75).roundToInt()

    // Assuming 32.dp() is 96 px on a 1080 px screen, the image is 984 wide and 984 * 130 / 328 =
    // 390 high, keeping a 328:130 ratio; integer division drops any remainder.
    init {
        val cardImageWidth = getScreenWidth() - 32.dp()
        storyImageHeight = cardImageWidth * 130 / 328
        storyImageUrl = "w=${cardImageWidth}&h=${storyImageHeight}&cc=1&q=100"
    }

    /** Shares a record, as the share icon of a story card does. */
    fun onShareClicked(record: ContentVideoRecords) = shareCallback(record)

    // Branches are tried in order and the first matching holder class wins, so the final !is
    // LinearHolder branch only sees holders not matched above; LinearHolder rows get no binding at
    // all.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeaturedHolder -> {
                (widgets[position].payload as? CommonTitleAndSubHeadWrapper)?.let {
                    holder.bind(it)
                }
            }
            is GridItemHolder -> {
                (widgets[position].payload as? CommonTitleAndSubHeadWrapper)?.let { wrapper ->
                    val title = if (wrapper.titleResId > 0) {
                        holder.binding.title.context.getString(wrapper.titleResId)
                    } else wrapper.title
                    holder.binding.title.text = title

                    // With a 1080 px screen and 40.dp() at 120 px, this is 810 - 120 = 690 px,
                    // used for both width and height of each pager item.
                    val gridWidth = (getScreenWidth() * 0.75 - 40.dp()).roundToInt()
                    // The safe cast only checks that anyObject is a List; element types are not
                    // checked at runtime, and a missing or non-list value becomes an empty list.
                    val list = wrapper.anyObject as? List<ContentVideoRecords>
                        ?: emptyList()
                    // Replaced on every bind because a recycled holder may have served another row
                    // with a different list.
                    holder.binding.viewPager.clickRef = PageCallback(onVideoClicked, list)
                    // The indicator count is set on every bind so it matches the current list.
                    holder.binding.indicator.setItemCount(list.size)
                    // The pager adapter is created once per holder and then refreshed through
                    // updateItems on later binds.
                    if (holder.binding.viewPager.adapter == null) {
                        val adapter = StoryPagerAdapter(gridWidth, storyImageHeight) {
                            onVideoClicked(it)
                        }
                        holder.binding.viewPager.adapter = adapter
                        adapter.updateItems(list, gridWidth, gridWidth)
                    } else {
                        (holder.binding.viewPager.adapter as StoryPagerAdapter).updateItems(
                            list, gridWidth, gridWidth
                        )
                    }
                }
            }
            is BasicViewHolder -> {
                // onLoadMore runs each time the loading row is bound, including rebinds after
                // scrolling back, so it may be called more than once for the same page.
                if (widgets.getOrNull(position)?.payload == SectionType.WIDGET_LOADING) {
                    onLoadMore()
                }
            }
            is StoryCardHolder -> {
                (widgets.getOrNull(position)?.payload as? ContentVideoRecords)?.let {
                    holder.bind(it, thumbUrlSmall, storyImageUrl)
                }
            }
            is CategoryHeaderHolder -> {
                // The listener is set again on each bind, replacing the earlier one on a recycled
                // header.
                holder.binding.tvSeeAll.setOnClickListener {
                    onSeeAllClicked()
                }
            }
            is EmptyHolder -> {
                val items = widgets[position].payload
                // A list payload cannot be bound by this holder
                if (items is List<*>) {
                    throw NullPointerException()
                }
            }
            is CategoryViewHolder -> {
                // The type check guards the cast below; other payloads leave the holder unbound.
                if (widgets[position].payload is FreshOnAppDataMainMenu)
                    holder.bind(
                        widgets[position].payload as FreshOnAppDataMainMenu,
                        onInterestClicked
                    )
            }
            !is LinearHolder -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    // View types not listed here fall through to the base adapter at the end.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 53 || viewType == 52) {
            val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent)
            // Types 52 and 53 share one layout and differ only in the icon drawn left of the
            // title.
            binding.title.setCompoundDrawablesWithIntrinsicBounds(
                if (viewType == 53) R.drawable.trending_videos
                else R.drawable.trending_stories,
                0, 0, 0
            )
            // The padding leaves each page exactly cardWidth wide: with a 1080 px screen, margin
            // 48 and cardWidth 810, the right padding is 1080 - 810 - 48 = 222, and 1080 - 48 -
            // 222 = 810; clipToPadding false lets the next page show inside that right padding.
            val margin = 16.dp()
            val hiddenMargin =
                (getScreenWidth() - cardWidth - margin)
            binding.viewPager.clipToPadding = false
            binding.viewPager.pageMargin = margin
            binding.viewPager.setPadding(margin, 0, hiddenMargin, 0)
            binding.viewPager.layoutParams.height = cardHeight

            return FeaturedHolder(
                binding,
                cardWidth,
                cardHeight,
                onVideoClicked,
                hiddenMargin,
                margin
            )
        } else if (viewType == 51) {
            val binding = ContentBinding.inflate(LayoutInflater.from(parent.context), parent)
            // With a 1080 px screen and 32.dp() at 96 px, pages are 810 - 96 = 714 px, and the
            // pager height equals that width so pages are square.
            val gridWidth = (getScreenWidth() * 0.75 - 32.dp()).roundToInt()

            val gridHeight = gridWidth
            val margin = 16.dp()
            val hiddenMargin =
                (getScreenWidth() - gridWidth - margin)
            binding.viewPager.clipToPadding = false
            binding.viewPager.pageMargin = margin
            binding.viewPager.setPadding(margin, 0, hiddenMargin, 0)
            binding.viewPager.layoutParams.height = gridHeight
            return GridItemHolder(
                binding,
                hiddenMargin,
                margin
            )
        } else if (viewType == 29) {
            val itemView =
                LayoutInflaterUtil.inflate(parent, R.layout.for_you, parent, false)
            val binding = ForYouBinding.bind(itemView)
            // The footer click is wired once here, since binding does nothing for SimpleHolder.
            return SimpleHolder(binding.root).also {
                binding.tvPersonalize.setOnClickListener {
                    onFooterClicked()
                }
            }
        } else if (viewType == 30) {
            val binding = StoryCardBinding.inflate(LayoutInflater.from(parent.context), parent)
            // Fixes the image height to storyImageHeight so every card image keeps the ratio
            // computed in init.
            binding.ivStoryImage.layoutParams =
                ((binding.ivStoryImage.layoutParams) as ConstraintLayout.LayoutParams).apply {
                    height = storyImageHeight
                }
            // Listeners are attached once per holder and read the record at click time through
            // bindingAdapterPosition, so they stay right after recycling; a position of -1 makes
            // getOrNull return null and the click is ignored.
            return StoryCardHolder(binding).also { holder ->
                holder.binding.storyTitle.setOnClickListener {
                    (widgets.getOrNull(holder.bindingAdapterPosition)
                        ?.payload as? ContentVideoRecords)?.let { record ->
                        onVideoClicked(record)
                    }
                }
                holder.binding.ivStoryImage.setOnClickListener {
                    (widgets.getOrNull(holder.bindingAdapterPosition)
                        ?.payload as? ContentVideoRecords)?.let { record ->
                        onVideoClicked(record)
                    }
                }
                // Only records with a non-null author trigger onAuthorClicked.
                holder.binding.authorInfo.setOnClickListener {
                    (widgets.getOrNull(holder.bindingAdapterPosition)
                        ?.payload as? ContentVideoRecords)?.author?.let { author ->
                        onAuthorClicked(author.id, author)
                    }
                }
                holder.binding.shareIcon.setOnClickListener {
                    (widgets.getOrNull(holder.bindingAdapterPosition)
                        ?.payload as? ContentVideoRecords)?.let { record ->
                        shareCallback(record)
                    }
                }
                // Liking and unliking both call onLikeClicked with the same record; the button is
                // passed along so the receiver can read its state.
                holder.binding.likeButton.setOnLikeListener(object : CustomLikeButton.OnLikeListener {
                    override fun onLiked(likeButton: CustomLikeButton?) {
                        (widgets.getOrNull(holder.bindingAdapterPosition)
                            ?.payload as? ContentVideoRecords)?.let {
                            onLikeClicked(it, likeButton)
                        }
                    }

                    override fun onUnliked(likeButton: CustomLikeButton?) {
                        (widgets.getOrNull(holder.bindingAdapterPosition)
                            ?.payload as? ContentVideoRecords)?.let {
                            onLikeClicked(it, likeButton)
                        }
                    }
                })
            }
        } else if (viewType == 26) {
            val itemView =
                LayoutInflaterUtil.inflate(
                    parent,
                    R.layout.category_header_row_item,
                    parent,
                    false
                )
            return CategoryHeaderHolder(CategoryHeaderRowItemBinding.bind(itemView))
        } else if (viewType == 27) {
            val itemView =
                LayoutInflaterUtil.inflate(parent, R.layout.category_row_item, parent, false)
            return CategoryViewHolder(itemView)
        } else if (viewType == 28) {
            val itemView =
                LayoutInflaterUtil.inflate(parent, R.layout.category_row_item, parent, false)
            val viewHolder = CategoryViewHolder(itemView)

            (viewHolder.container.layoutParams as? LinearLayoutCompat.LayoutParams)?.let {
                // Type 28 reuses the category row layout but shrinks its container to 10dp high
                // with no side margins.
                it.height = 10.dp()
                it.marginStart = 0.dp()
                it.marginEnd = 0.dp()
            }
            return viewHolder
        } else if (viewType == 21) {
            // The progress indicator is made visible at creation, since LinearHolder rows are
            // never bound.
            val binding = ListLoaderRowBinding.inflate(LayoutInflater.from(parent.context), parent)
            binding.listLoaderProgress.visibility = View.VISIBLE
            return LinearHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    /** The widget callback opens a tapped latest video from the list's activity. */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The cast holds because the constructor always passes a HomeWidgetClickCallback to the
        // base adapter.
        super.onAttachedToRecyclerView(recyclerView)
        (widgetClickCallback as HomeWidgetClickCallback).list = recyclerView
    }

    // Pager rows get their page callbacks only while on screen; secondaryClickRef receives the
    // page index and moves the indicator.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is GridItemHolder -> {
                (widgets.getOrNull(holder.bindingAdapterPosition)
                    ?.payload as? CommonTitleAndSubHeadWrapper)?.let { wrapper ->
                    holder.binding.viewPager.clickRef = PageCallback(
                        onVideoClicked,
                        wrapper.anyObject as? List<ContentVideoRecords> ?: emptyList()
                    )
                }
                // clickRef is rebuilt here because onViewDetachedFromWindow clears it for grid
                // rows.
                holder.binding.viewPager.secondaryClickRef =
                    FeaturedPageListener(holder)
            }
            is FeaturedHolder -> {
                holder.binding.viewPager.secondaryClickRef =
                    VideoPageAttachListener(holder)
            }
        }
    }

    // Grid rows drop both pager callbacks when leaving the window; featured rows instead get a
    // listener that keeps updating the indicator.
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is GridItemHolder -> {
                holder.binding.viewPager.clickRef = null
                holder.binding.viewPager.secondaryClickRef = null
            }
            is FeaturedHolder -> {
                holder.binding.viewPager.secondaryClickRef =
                    VideoPageDetachListener(holder)
            }
        }
    }

    // Each listener casts the stored holder when invoked, so pairing it with a holder of another
    // class would throw ClassCastException.
    private class FeaturedPageListener(
        private val holder: RecyclerView.ViewHolder
    ) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            (holder as GridItemHolder).binding.indicator.setCurrentItem(p1)
        }
    }

    private class VideoPageAttachListener(
        private val holder: RecyclerView.ViewHolder
    ) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            (holder as FeaturedHolder).binding.indicator.setCurrentItem(p1)
        }
    }

    // Moves the featured row's indicator to the given page index, as VideoPageAttachListener does.
    private class VideoPageDetachListener(
        private val holder: RecyclerView.ViewHolder
    ) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            (holder as FeaturedHolder).binding.indicator.setCurrentItem(p1)
        }
    }
}
