package app.widget.adapter

import app.story.CategoryViewHolder
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu

/**
 * The follow toggle of a category row in a content listing: the category, its adapter and its row.
 */
class FollowCategoryToggleCallback(val item: FreshOnAppDataMainMenu, val adapter: WidgetAdapter, val holder: CategoryViewHolder)
