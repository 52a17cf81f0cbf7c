package app.menu;

import android.content.Context;

import java.util.ArrayList;

import ui.menu.MenuItem2;
import ui.menu.MenuSource;

/**
 * Menu source holding a context and a list of menu items.
 */
public final class MenuData implements MenuSource {

    /**
     * The list starts empty and the field is final, so callers fill or clear this same instance
     * rather than replacing it.
     */
    public final ArrayList<MenuItem2> items;
    public final Context context;

    public MenuData(Context mContext) {
        context = mContext;
        items = new ArrayList<MenuItem2>();
    }

}
