/*
 * Adapts a list of widgets from ContentWidgetAdapter into RecyclerView rows: a paged video
 * carousel, a header row, video story cards, a loader row, an item row and a flexbox of interest
 * chips. onCreateViewHolder picks a holder by view type, sizes its views from the screen width
 * computed once in init, and wires card clicks to the constructor callbacks. onBindViewHolder then
 * reads widgets[position].data and binds it only when its runtime type matches what that holder
 * expects; otherwise the row is left as it was. Click handlers look up the item again at tap time,
 * so they follow the row's current position rather than the one it was bound at.
 */
package app.clicklistener

import app.databinding.ListLoaderRowBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rows.RowBinding as CategoryAllStoriesHeaderBinding
import app.databinding.CategorySubsectionItemBinding
import app.databinding.ItemBinding
import app.databinding.StoryCardBinding
import app.util.ui.dpToPx
import app.util.ui.ScreenSpacing
import app.util.ui.getColorCompat
import app.util.ui.getScreenWidth
import app.databinding.ContentBinding
import bindings.IntertestKeywordRowBinding as InflateRowIntertestKeywordBinding
import app.widget.adapter.ContentWidgetAdapter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import com.ixvevel.indiatimes.R
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.CategoryListingRecords
import indiatimes.android.model.pojo.network.ContentAuthor
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.view.customViews.CustomLikeButton
import kotlin.math.roundToInt
import ui.explore.BindingViewHolder
import ui.holder.ConstraintHolder
import ui.holder.ItemHolder
import ui.holder.LinearHolder
import ui.holder.VideoPagerHolder
import ui.holder.VideoRecordHolder

class VideoListAdapter(
    sourceKey: String,

    val onVideoClick: (ContentVideoRecords) -> Unit,

    val onLikeClick: (ContentVideoRecords, CustomLikeButton) -> Unit,

    val shareCallback: (ContentVideoRecords) -> Unit,

    val openAuthorDetail: (position: Int, item: ContentAuthor) -> Unit,

    val loadMore: () -> Unit,

    val interestItemClicked: (String, Int) -> Unit,

    ) : ContentWidgetAdapter() {

    /** The video and author callbacks under the names the click listeners call them by. */
    val onVideoClicked: (ContentVideoRecords) -> Unit
        get() = onVideoClick

    val onAuthorClicked: (Int, ContentAuthor) -> Unit
        get() = openAuthorDetail

    /**
     * Height in pixels of each story card's image, set on it in onCreateViewHolder so every card
     * shares one aspect ratio.
     */
    private val cardHeight: Int

    /**
     * Query-string sizing for a card image, passed with placeholderParams to
     * VideoRecordHolder.bind on each bind.
     */
    private var imageUrlParams: String

    /**
     * Query-string sizing for the 32dp placeholder image; at density 3 this reads w=96&h=96.
     */
    private val placeholderParams: String

    // three quarters of the screen width
    private val pagerWidth: Int

    // three quarters of the pager width
    private val pagerHeight: Int


    init {

        // At 1080px wide and density 3, 32dp is 96px, so cardWidth is 984.
        val cardWidth = getScreenWidth() - 32.dpToPx()

        // Keeps a 328:130 ratio with integer division, which truncates: 984 * 130 / 328 = 390.
        cardHeight = cardWidth * 130 / 328

        imageUrlParams = "w=$cardWidth&h=$cardHeight&cc=1&&q=100"

        placeholderParams = "w=${32.dpToPx()}&h=${32.dpToPx()}&cc=1&q=100"

        // At 1080px this gives 810, and pagerHeight below gives 607.5, rounded to 608.
        pagerWidth = (getScreenWidth() * 0.75).roundToInt()

        pagerHeight = (pagerWidth * 0.75).roundToInt()

    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Points the pager's secondaryClickRef at the indicator, so the page index it is given
        // moves the indicator to match.
        if (holder is VideoPagerHolder) {
            holder.binding.pager.secondaryClickRef = {
                holder.binding.pagerIndicator.setCurrentItem(it)
            }
        }
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoPagerHolder) {
            holder.binding.pager.secondaryClickRef = {
                holder.binding.pagerIndicator.setCurrentItem(it)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is VideoPagerHolder -> {
                // The data must be a CommonTitleAndSubHeadWrapper; any other type leaves the
                // carousel unbound.
                val data = widgets[position].data
                if (data is CommonTitleAndSubHeadWrapper) {
                    holder.bind(data)
                }
            }

            is ConstraintHolder -> {

            }

            is VideoRecordHolder -> {
                val data = widgets[position].data

                if (data is ContentVideoRecords) {
                    // Both sizing strings are computed once in init and shared by every card.
                    holder.bind(data, placeholderParams, imageUrlParams)
                }
            }

            is LinearHolder -> loadMore.invoke()


            is BindingViewHolder -> {

                if (widgets[position].data is List<*>) {

                    // Unchecked cast: the is List<*> test cannot check element types, so a list of
                    // anything else fails only when an element is read as CategoryListingRecords.
                    val data = widgets[position].data as List<CategoryListingRecords>

                    val holder = holder as BindingViewHolder

                    val onClickListener = interestItemClicked

                    val flexBoxLayout = holder.binding.horizontalFlexboxLayout

                    // Holders are recycled, so chips from an earlier bind are cleared first;
                    // without this each rebind would append a second set.
                    flexBoxLayout.removeAllViews()

                    for (item in data) {

                        val binding = CategorySubsectionItemBinding.inflate(
                            LayoutInflater.from(holder.itemView.context),
                            flexBoxLayout,
                            false
                        )

                        binding.titleView.text = item.name
                        // Name and id are copied into locals, so the click sends the values this
                        // chip was built with.
                        val categoryName = item.name
                        val categoryId = item.id
                        binding.rootLayout.layoutParams = RelativeLayout.LayoutParams(
                            WRAP_CONTENT,
                            WRAP_CONTENT
                        ).apply {
                            // Each side gets six ScreenSpacing units, which the flexbox uses to
                            // space the chips.
                            setMargins(
                                6 * ScreenSpacing.get().unit,
                                6 * ScreenSpacing.get().unit,
                                6 * ScreenSpacing.get().unit,
                                6 * ScreenSpacing.get().unit
                            )
                        }
                        binding.titleView.setTextColor(getColorCompat(R.color.app_color))
                        // The chip layout's background must be a GradientDrawable or this cast
                        // throws; it is recoloured per chip and given a zero-width stroke.
                        val background = binding.rootLayout.background as GradientDrawable
                        background.setColor(getColorCompat(R.color.category_background))
                        background.setStroke(
                            0,
                            getColorCompat(R.color.category_background)
                        )
                        holder.binding.horizontalFlexboxLayout.addView(binding.rootLayout)

                        binding.rootLayout.setOnClickListener {
                            onClickListener(categoryName, categoryId)
                        }
                    }

                }

            }


            else -> {}

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // View type 65 is handled before the when, so it never reaches the branches below or the
        // superclass.
        if (viewType == 65) {
            val binding = InflateRowIntertestKeywordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BindingViewHolder(binding)
        }

        return when (viewType) {


            52 -> {

                ContentBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ).run {

                    header.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.trending_stories, 0, 0, 0
                    )

                    val padding = 16.dpToPx()
                    // Right padding that leaves room beside the current page: at 1080px and
                    // density 3, 1080 - 810 - 48 = 222.
                    val endSpace = getScreenWidth() - pagerWidth - padding

                    // With clipping off, the neighbouring pages draw inside the padding, so the
                    // next page shows in the end space.
                    pager.setClipToPadding(false)
                    pager.setPageMargin(padding)
                    pager.setPadding(padding, 0, endSpace, 0)

                    // The pager's height is set to pagerHeight, three quarters of the page width,
                    // so the carousel keeps that ratio.
                    pager.layoutParams.height = pagerHeight

                    VideoPagerHolder(
                        this, pagerWidth, pagerHeight, onVideoClick, endSpace, padding
                    )
                }
            }


            14 -> {

                CategoryAllStoriesHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let {
                    ConstraintHolder(it)
                }

            }


            13 -> {

                StoryCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ).apply {
                    // Only the height changes; the width comes from the layout's constraints, and
                    // reassigning layoutParams makes the view lay out again.
                    val imageParam = ivStoryImage.layoutParams as ConstraintLayout.LayoutParams
                    imageParam.height = cardHeight
                    ivStoryImage.layoutParams = imageParam
                }.let {

                    VideoRecordHolder(it).apply {

                        binding.authorImage.setOnClickListener {
                            // getOrNull covers a tap that arrives while the position is
                            // NO_POSITION (-1) or past the end of the list: item is then null and
                            // nothing is called.
                            val item = widgets.getOrNull(
                                adapterPosition
                            )?.data

                            if (item is ContentVideoRecords) {
                                item.author?.let {
                                    // The author's id is passed as the first argument, the one
                                    // openAuthorDetail names position.
                                    openAuthorDetail(it.id, it)
                                }
                            }
                        }

                        binding.ivStoryImage.setOnClickListener {
                            val item = widgets.getOrNull(
                                adapterPosition
                            )?.data

                            if (item is ContentVideoRecords) {
                                onVideoClick.invoke(item)
                            }
                        }

                        binding.shareIcon.setOnClickListener {
                            val item = widgets.getOrNull(
                                adapterPosition
                            )?.data

                            if (item is ContentVideoRecords) {
                                shareCallback.invoke(item)
                            }
                        }


                        // Both liked and unLiked send the same call with the button, so the
                        // callback has to read the button's own state to tell a like from an
                        // unlike.
                        binding.likeButton.setOnLikeListener(
                            object : CustomLikeButton.OnLikeListener {
                                override fun liked(toggleButton: CustomLikeButton) {
                                    // The like listener looks up the item with
                                    // bindingAdapterPosition, while the other card listeners use
                                    // adapterPosition.
                                    val item = widgets.getOrNull(
                                        bindingAdapterPosition
                                    )?.data

                                    if (item is ContentVideoRecords) {
                                        onLikeClick.invoke(item, toggleButton)
                                    }
                                }

                                override fun unLiked(toggleButton: CustomLikeButton) {
                                    val item = widgets.getOrNull(
                                        bindingAdapterPosition
                                    )?.data

                                    if (item is ContentVideoRecords) {
                                        onLikeClick.invoke(item, toggleButton)
                                    }
                                }
                            }
                        )

                        // A tap on the author info block goes to onVideoClick, the same as a tap
                        // on the image, not to openAuthorDetail.
                        binding.authorInfo.setOnClickListener {
                            val item = widgets.getOrNull(
                                adapterPosition
                            )?.data

                            if (item is ContentVideoRecords) {
                                onVideoClick.invoke(item)
                            }
                        }
                    }
                }
            }


            9 -> {
                // This row, like the story card and carousel rows, uses the inflate form that
                // takes no attach flag.
                ListLoaderRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                ).let {
                    LinearHolder(it)
                }
            }


            64 -> {
                ItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let {
                    ItemHolder(it)
                }
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
