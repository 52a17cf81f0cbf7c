/*
 * Recycler adapter for explore results that adds a progress row, a story card and a compact video
 * row on top of ContentWidgetAdapter, and hands every other view type to the base class. Image
 * sizes and their query strings are worked out once at construction, then passed to holders on
 * each bind. Click listeners are attached once per holder and find the row's ContentVideoRecords
 * at click time from bindingAdapterPosition, so a recycled holder acts on the item it currently
 * shows.
 */
package explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.HeaderViewHolder
import app.adapter.VideoRecordViewHolder
import app.databinding.ProgressLayoutBinding
import app.databinding.StoryCardBinding
import app.databinding.VideoItemType2Binding
import app.util.ui.dpToPx as dp
import app.util.ui.dpToPx
import app.util.ui.getScreenWidth
import app.widget.adapter.ContentWidgetAdapter
import indiatimes.android.model.pojo.network.ContentAuthor
import indiatimes.android.model.pojo.network.ContentVideoRecords
import indiatimes.android.view.customViews.CustomLikeButton
import ui.holder.VideoRecordHolder

class ExploreResultAdapter(
    val openContentDetail: (ContentVideoRecords) -> Unit,
    val bookMark: (ContentVideoRecords, CustomLikeButton?) -> Unit,
    @JvmField val onItemClick: ((ContentVideoRecords) -> Unit)? = null,
    @JvmField val onAuthorClick: ((Int, ContentAuthor) -> Unit)? = null,
    val onRetry: (() -> Unit)? = null
) : ContentWidgetAdapter() {

    /** openContentDetail under the names the click listeners call it by. */
    @JvmField
    val onVideoClick = openContentDetail

    @JvmField
    val openDetailCallback = openContentDetail

    /**
     * Pixel sizes and query strings filled in by init; the thumb values go to compact video rows
     * and the card values to story cards.
     */
    var thumbHeight: Int
    val thumbParams: String
    var cardImageHeight: Int
    var cardImageParams: String

    init {
        val thumbWidth = 142.dp()
        thumbHeight = 90.dp()
        thumbParams = "w=$thumbWidth&h=$thumbHeight&cc=1&q=100"
        // Cards span the screen width less 32dp and keep a 130:328 height ratio. Multiplying
        // before the integer division keeps precision: a 984 px width gives 984 * 130 / 328 = 390
        // px.
        val cardImageWidth = (getScreenWidth() - 32.dp())
        cardImageHeight = (cardImageWidth * 130 / 328)
        cardImageParams = "w=$cardImageWidth&h=$cardImageHeight&cc=1&&q=100"
    }

    /**
     * Initialized after init, in declaration order, and passed to story cards for the author icon.
     */
    val authorIconParams =
        "w=" + 32f.dpToPx() + "&h=" + 32f.dpToPx() + "&cc=1&q=100"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            // Progress row; binding it calls onRetry, as handled in onBindViewHolder.
            9 -> {
                val v: ProgressLayoutBinding =
                    ProgressLayoutBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                HeaderViewHolder(v)

            }
            13 -> {
                with(
                    StoryCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    )
                ) {
                    (ivStoryImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = cardImageHeight
                        ivStoryImage.layoutParams = this
                    }
                    val videoRecordHolder = VideoRecordHolder(
                        this
                    ).apply {
                        // Title, image, author and share taps each get a listener holding this
                        // adapter, this holder and type 0; ItemClickListener2 with type 0 opens
                        // the tapped item's detail.
                        binding.storyTitle.setOnClickListener(
                            ItemClickListener(
                                this@ExploreResultAdapter,
                                this,
                                0
                            )
                        )
                        binding.ivStoryImage.setOnClickListener(
                            ItemClickListener2(
                                this@ExploreResultAdapter,
                                this,
                                0
                            )
                        )
                        binding.authorInfo.setOnClickListener(
                            ItemActionClickListener(
                                this@ExploreResultAdapter,
                                this,
                                0
                            )
                        )
                        binding.likeButton.setOnLikeListener(object :
                            CustomLikeButton.OnLikeListener {
                            override fun liked(button: CustomLikeButton?) {
                                // The position is read when the button fires, not when the holder
                                // is made. getOrNull and the safe cast skip the tap when the
                                // holder is unbound (position -1) or its row holds another type.
                                val item =
                                    (this@ExploreResultAdapter.widgets.getOrNull(this@apply.bindingAdapterPosition)?.value as? ContentVideoRecords)
                                if (item != null) {
                                    this@ExploreResultAdapter.bookMark(item, button)
                                    return
                                }
                            }

                            // Like and unlike both call bookMark with the same item and button, so
                            // telling the two apart is left to bookMark.
                            override fun unLiked(button: CustomLikeButton?) {
                                val item =
                                    this@ExploreResultAdapter.widgets.getOrNull(this@apply.bindingAdapterPosition)?.value as? ContentVideoRecords
                                if (item != null) {
                                    this@ExploreResultAdapter.bookMark(item, button)
                                }
                            }
                        })
                        binding.shareIcon.setOnClickListener(HolderClickListener(this@ExploreResultAdapter, this, 0))
                    }
                    videoRecordHolder
                }
            }
            17 -> {
                val binding = VideoItemType2Binding.inflate(LayoutInflater.from(parent.context), parent)
                VideoRecordViewHolder(binding).apply {
                    itemView.setOnClickListener(FeedClickListener(this@ExploreResultAdapter, 0, this))
                }
            }
            else -> {
                // Unknown view types return straight from the base adapter and skip the shared
                // return below.
                return super.onCreateViewHolder(parent, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is HeaderViewHolder -> {
                // Any bind of a progress row, including a rebind of a recycled one, invokes
                // onRetry; nothing is drawn from data.
                onRetry?.invoke()
            }
            // Rows whose value is not a ContentVideoRecords, or positions out of range, are left
            // unbound instead of failing.
            holder is VideoRecordHolder -> {
                (widgets.getOrNull(position)?.value as? ContentVideoRecords)?.apply {
                    holder.bind(this, authorIconParams, cardImageParams)
                }
            }
            holder is VideoRecordViewHolder -> {
                (widgets.getOrNull(position)?.value as? ContentVideoRecords)?.apply {
                    // Compact rows get the thumbnail query string, while story cards get the
                    // author-icon and card-image ones.
                    holder.bindRecord(this, thumbParams)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
