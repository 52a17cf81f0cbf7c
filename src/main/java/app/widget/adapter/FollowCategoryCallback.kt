package app.widget.adapter

import app.story.CategoryViewHolder
import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu

/**
 * The follow toggle of a category row on the home screen: the category, its adapter and its row.
 */
class FollowCategoryCallback(val item: FreshOnAppDataMainMenu, val adapter: WidgetAdapter, val holder: CategoryViewHolder)
