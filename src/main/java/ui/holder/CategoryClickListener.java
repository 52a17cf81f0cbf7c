/*
 * Captures the callback, a kind and one menu entry at construction. Each click passes that entry's
 * caption and category id to the callback.
 */
package ui.holder;

import android.view.View;

import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The tap on a category row: opens the category, given its caption and id; kind names the row it
 * was made for.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final Function2<? super String, ? super Integer, Unit> onCategoryClick;
    public final int kind;
    public final FreshOnAppDataMainMenu category;

    public CategoryClickListener(Function2<? super String, ? super Integer, Unit> onCategoryClick, int kind, FreshOnAppDataMainMenu category) {
        this.onCategoryClick = onCategoryClick;
        this.kind = kind;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        // Caption and id are read at click time, so the callback sees any change made to the entry
        // after construction.
        onCategoryClick.invoke(category.getCaption(), category.getCategoryId());
    }
}
