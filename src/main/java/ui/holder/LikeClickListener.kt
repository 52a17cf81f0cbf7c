/*
 * Toggles whether the tapped row's item id is in the shared likedIds collection, then shows the
 * new state on the icon.
 */
package ui.holder

import android.view.View
import app.story.ArticleViewHolder
import app.widget.adapter.WidgetAdapter
import indiatimes.android.model.pojo.network.ContentVideoRecords
import mapper.ContentRecordMapper

/**
 * The like icon of an author-article row: likes or unlikes the article (the liked ids are kept in
 * ContentRecordMapper.likedIds) and shows the new state as the icon's selected state.
 */
class LikeClickListener(val adapter: WidgetAdapter, val articleHolder: ArticleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The holder's current adapter position picks the item. With a position outside the list,
        // such as NO_POSITION (-1), or an item that is not a ContentVideoRecords, the click does
        // nothing.
        val item = adapter.widgets.getOrNull(articleHolder.bindingAdapterPosition)?.value as? ContentVideoRecords ?: return
        val liked = ContentRecordMapper.likedIds.contains(item.id)
        if (liked) ContentRecordMapper.likedIds.remove(item.id) else ContentRecordMapper.likedIds.add(item.id)
        // !liked is the state after the toggle: a liked item becomes unliked and its icon is
        // deselected.
        articleHolder.likeIcon.isSelected = !liked
    }
}
