/*
 * Callback contract reporting that an Item changed or was selected.
 */
package app.factory;

import app.model.Item;

public interface ItemEventListener {
    void onItemChanged(Item item, int i, boolean z);

    void onItemSelected(Item item, int i);
}
