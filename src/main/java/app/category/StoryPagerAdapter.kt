/*
 * Supplies ViewPager pages, each inflated fresh with a sized thumbnail, a title for non-video
 * stories and a tap that hands the record to onItemClick. updateItems swaps the list and size and
 * rebuilds the image query. Because getItemPosition returns POSITION_NONE, every page is then
 * destroyed and recreated, which is how a new size reaches existing pages. destroyItem clears the
 * pending image load before removing the page view.
 */
package app.category

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.FeatureStoryRowItemBinding
import com.bumptech.glide.Glide
import com.ixvevel.indiatimes.R
import extensions.loadImage
import image.ImageUrlBuilder
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The Stories Pager Adapter
 */
class StoryPagerAdapter(
    private var width: Int,
    private var height: Int,
    private val onItemClick: (ContentVideoRecords) -> Unit
) : PagerAdapter() {

    /**
     * For example, width 300 and height 200 give "w=300&h=200&cc=1&&q=100". This is computed only
     * at construction, so updateItems must rebuild it.
     */
    private var imageParams: String = "w=$width&h=$height&cc=1&&q=100"
    var items = emptyList<ContentVideoRecords>()

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The root view returned by instantiateItem is its own key object.
        return view == `object`
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val inflater = LayoutInflater.from(collection.context)
        // It is not attached here because the page is added to the container explicitly below.
        val binding = FeatureStoryRowItemBinding.inflate(inflater, collection, false)
        val item = items[position]
        binding.ivStoryImage.loadImage(
            url = ImageUrlBuilder.buildPath("https://images.example", item.thumbnail, imageParams),
            width = width,
            height = height
        )

        // The match is case-insensitive, and a null content type counts as not video.
        val isVideo = item.contentType?.contentType?.let { it.contains("video", true) } == true
        if (isVideo) {
            binding.tvStoryTitle.visibility = View.GONE
        } else {
            binding.tvStoryTitle.text = item.slug
        }

        binding.rootLayout.setOnClickListener { onItemClick(item) }
        collection.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        val imageView = view.findViewById<ImageView>(R.id.iv_story_image)
        imageView?.let {
            // Glide is not cleared through a destroyed activity
            (imageView.context as? Activity)?.run {
                if (!app.util.ui.isActivityDestroyed(imageView.context as Activity)) {
                    Glide.with(imageView.context).clear(imageView)
                }
            } ?: run { Glide.with(imageView.context).clear(imageView) }
        }
        container.removeView(view)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Every page is reported as gone, forcing a full rebuild after notifyDataSetChanged.
        return POSITION_NONE
    }

    fun updateItems(
        data: List<ContentVideoRecords>,
        width: Int,
        height: Int
    ) {
        this.width = width
        this.height = height
        this.imageParams = "w=$width&h=$height&cc=1&&q=100"
        items = data
        notifyDataSetChanged()
    }

}
