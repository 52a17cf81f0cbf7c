/*
 * Lists MenuItem2 entries in a RecyclerView, one ayp_menu_item row per entry. onCreateViewHolder
 * inflates the row and wraps it in a MenuViewHolder, which keeps the row root and its R.id.text
 * TextView so binding need not look them up again.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.menu.MenuItem2;

public final class MenuAdapter extends RecyclerView.Adapter {

    public final List<MenuItem2> menuItems;

    /**
     * Both arguments must be non-null or the checks throw; the context is only checked, not
     * stored.
     */
    public MenuAdapter(Context context, ArrayList menuItems) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(menuItems, "menuItems");
        // The caller's list is kept by reference, so later changes to it show in getItemCount once
        // the adapter is notified.
        this.menuItems = menuItems;
    }

    public int getItemCount() {
        return this.menuItems.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ayp_menu_item, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
        return new MenuViewHolder(inflate);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast runs before the null check, so a holder of another type fails with
        // ClassCastException.
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        Intrinsics.checkParameterIsNotNull(menuViewHolder, "holder");
        View view = menuViewHolder.view;
        menuItems.get(i).getClass();
        view.setOnClickListener(null);

        TextView textView = menuViewHolder.titleView;
        menuItems.get(i).getClass();
        textView.setText(null);

        menuItems.get(i).getClass();
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {

        public final View view;
        public final TextView titleView;

        public MenuViewHolder(View view) {
            super(view);
            this.view = view;
            // The layout must contain a view with id text; a missing one throws in the check below
            // rather than during binding.
            View findViewById = view.findViewById(R.id.text);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "root.findViewById(R.id.text)");
            this.titleView = (TextView) findViewById;
        }
    }
}
