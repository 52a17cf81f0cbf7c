/*
 * A RecyclerView holder whose item view is the binding's rootLayout; the binding is kept for later
 * calls.
 */
package ui.explore;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FlexLayoutHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final FlexLayoutHolder binding;
    /**
     * The view type value this holder stands for.
     */
    public static final int VIEW_TYPE = 0;

    public ItemViewHolder(FlexLayoutHolder flexLayoutHolder) {
        super(flexLayoutHolder.rootLayout);
        this.binding = flexLayoutHolder;
    }
}
