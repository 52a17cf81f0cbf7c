/*
 * Opens the player's popup menu on each click. A fresh menu layout is inflated, its list is backed
 * by a MenuAdapter over menuData.items, and it is shown in a focusable, content-sized PopupWindow
 * hanging from anchorView.
 */
package playback

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.menu.MenuAdapter
import app.menu.MenuData
import com.ixvevel.indiatimes.R
import menumodel.MenuSource

class PopupMenuClickListener(val menuState: PopupMenuState) : View.OnClickListener {
    override fun onClick(v: View?) {
        val menuData = menuState.menuData
        val anchorView = menuState.anchorView
        val layoutInflater = menuData.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's own layout params are dropped and the popup
        // window sizes the content.
        val view = layoutInflater.inflate(R.layout.ayp_player_menu, null)
        view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MenuAdapter(menuData.context, menuData.items)
            setHasFixedSize(true)
        }
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow.contentView = view
        // Focusable lets the popup receive key events such as back.
        popupWindow.isFocusable = true
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Both offsets are twelve times the ayp_8dp dimension, negated, which moves the menu left
        // and up; a 16 px dimension gives -192 px on each axis.
        popupWindow.showAsDropDown(
            anchorView,
            -menuData.context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12,
            -menuData.context.resources.getDimensionPixelSize(R.dimen.ayp_8dp) * 12
        )
        // The check runs after the popup is shown, so an empty menu still opens and is only
        // logged.
        if (menuData.items.size == 0) {
            Log.e(MenuSource::class.java.name, "The menu is empty")
        }
    }

}

/**
 * What the popup menu of the embedded-video player is opened with: the menu and the view it drops
 * down from.
 */
class PopupMenuState(val menuData: MenuData, val anchorView: View)
