/*
 * Wraps a list adapter and an item position as a popup menu click listener. Its click handler
 * returns false, which tells PopupMenu the click was not consumed.
 */
package in.slike.player.ui.models;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

public final class AdapterPositionListener implements PopupMenu.OnMenuItemClickListener {

    public final ListItemAdapter adapter;
    public final int position;

    public AdapterPositionListener(ListItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }
}
