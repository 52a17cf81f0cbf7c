/*
 * bind runs for each featured wrapper the adapter hands over. It swaps in a new PageCallback and
 * refreshes the pager's items, so a recycled holder shows only the latest wrapper's list.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.category.StoryPagerAdapter
import app.databinding.ContentBinding
import app.ui.callbacks.PageCallback
import indiatimes.android.model.pojo.local.adapterHelper.CommonTitleAndSubHeadWrapper
import indiatimes.android.model.pojo.network.ContentVideoRecords

/**
 * The feed's featured row: a title over a pager of cards (cardWidth x cardHeight) with a dot
 * indicator. The pager's padding and page margin are set when the row is created; bind fills the
 * title and the cards from the wrapper's list.
 */
class FeaturedHolder(
    val binding: ContentBinding,
    private val cardWidth: Int,
    private val cardHeight: Int,
    private val onVideoClicked: (ContentVideoRecords) -> Unit,
    val hiddenMargin: Int,
    val margin: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(wrapper: CommonTitleAndSubHeadWrapper) {
        // A positive titleResId wins; 0 or less falls back to the wrapper's text title.
        binding.title.text = if (wrapper.titleResId > 0) {
            binding.title.context.getString(wrapper.titleResId)
        } else wrapper.title
        @Suppress("UNCHECKED_CAST")
        val list = wrapper.anyObject as? List<ContentVideoRecords> ?: emptyList()
        binding.viewPager.clickRef = PageCallback(onVideoClicked, list)
        binding.indicator.setItemCount(list.size)
        val adapter = binding.viewPager.adapter as? StoryPagerAdapter
        if (adapter == null) {
            // The pager adapter is made once per holder; a recycled holder is refilled.
            val pagerAdapter = StoryPagerAdapter(cardWidth, cardHeight) { onVideoClicked(it) }
            binding.viewPager.adapter = pagerAdapter
            // updateItems runs after the adapter is attached, the same call the reuse branch
            // makes, so both paths end with the pager holding this bind's list.
            pagerAdapter.updateItems(list, cardWidth, cardHeight)
        } else {
            adapter.updateItems(list, cardWidth, cardHeight)
        }
    }
}
