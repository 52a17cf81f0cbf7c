/*
 * Adds two row kinds to a content widget list on top of the base adapter. View type 17 builds
 * video record rows whose clicks go through HolderClickListener. View type 8 builds a header row
 * showing slug, description, thumbnail, video count and two share buttons. Other view types fall
 * back to ContentWidgetAdapter. Binding reads the item at the position from widgets, casts its
 * data and skips rows whose data has another type, while header share clicks go to shareCallback.
 */
package app.ralrotor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageSizeViewHolder
import app.adapter.ShareClickListener
import app.adapter.VideoRecordViewHolder
import app.analytics.ShowItemEvent
import app.databinding.ImageSizeBinding as RalroTorHeaderBinding
import app.databinding.VideoItemType2Binding
import app.widget.adapter.ContentWidgetAdapter
import explore.FeedClickListener
import explore.HolderClickListener
import app.util.ui.dpToPx
import extensions.loadImage
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader
import indiatimes.android.model.pojo.network.ContentVideoRecords
import image.ImageUrlBuilder

class RalroTorAdapter(
  @JvmField val openVideoDetail: (Int) -> Unit,
  private val shareCallback: (RalroTorHeader?, ShowItemEvent?) -> Unit
) : ContentWidgetAdapter() {

  private var imageHeight: Int
  private var imageQuery: String

  /**
   * Video thumbnails are requested at 142 by 90 dp converted to pixels, and the query is built
   * once here and reused for every video row bound.
   */
  init {
    val imageWidth = dpToPx(142)
    imageHeight = dpToPx(90)
    imageQuery = "w=$imageWidth&h=$imageHeight&cc=1&&q=100"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

    return when (viewType) {
      17 -> {
        val binding = VideoItemType2Binding.inflate(LayoutInflater.from(parent.context), parent)
        val vh = VideoRecordViewHolder(binding)
        vh.itemView.setOnClickListener(
            HolderClickListener(
                this,
                vh,
                1
            )
        )
        vh
      }
      8   -> {
        ImageSizeViewHolder(RalroTorHeaderBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ))
      }
      else                 -> super.onCreateViewHolder(parent, viewType)
    }

  }
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    if (holder is ImageSizeViewHolder) {
      (widgets.get(position).data as? RalroTorHeader)?.let { header ->
        holder.binding.apply {

          tvHeadline.setHtml(header.getSlug() ?: "")
          tvDescription.text = header.getDescription()

          // The image view is sized from the holder, and the same width and height are passed to
          // loadImage so the request matches the view.
          ivTopImage.layoutParams =
            ConstraintLayout.LayoutParams(holder.width, holder.height)
          ivTopImage.loadImage(
              ImageUrlBuilder.build(
                  "https://images.example",
                  header.getThumbnail(), holder.imageParams
              ),
              holder.width, holder.height
          )
          // Count 0 hides the count row but still sets its text, count 1 shows "1 Video" and count
          // 3 shows "3 Videos".
          llVideoCount.visibility = if (header.getVideoCount() > 0) View.VISIBLE else View.GONE
          tvVideoCount.text =
            "${header.getVideoCount()}${if (header.getVideoCount() > 1) " Videos" else " Video"}"

          ivShare.setOnClickListener(
              FeedClickListener(
                  shareCallback, 1, header
              )
          )
          ivWhatsappShare.setOnClickListener(
              ShareClickListener(
                  header, shareCallback
              )
          )
        }
      }

    } else if (holder is VideoRecordViewHolder) {
      (widgets.getOrNull(position)?.data as? ContentVideoRecords)?.let {

        // Video rows get the shared query from init, and a missing position or non-video data
        // leaves the row unbound.
        holder.bindRecord(it, imageQuery)
      }
    }
  }

}
