/*
 * Shows a list of FreshOnAppDataMainMenu entries, one category_row_item row each.
 * onCreateViewHolder wraps the inflated row in a CategoryViewHolder. onBindViewHolder then hands
 * that holder the entry at the position plus the shared listener, which takes a String and an
 * Integer.
 */
package app.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.FreshOnAppDataMainMenu;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.CategoryViewHolder;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<FreshOnAppDataMainMenu> items;
    public final Function2<String, Integer, Unit> listener;

    public CategoryAdapter(ArrayList<FreshOnAppDataMainMenu> categoryList, Function2<? super String, ? super Integer, Unit> listener) {
        // A null listener throws here. The list is not checked but must be non-null, since
        // getItemCount reads its size.
        Intrinsics.checkNotNullParameter(listener, "openInterestDetail");
        this.items = categoryList;
        this.listener = (Function2<String, Integer, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // onCreateViewHolder only ever returns CategoryViewHolder, so this test holds for every
        // holder this adapter made.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder holder2 = (CategoryViewHolder) holder;
            Object obj = items.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "categoryList[position]");
            holder2.bind((FreshOnAppDataMainMenu) obj, this.listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.category_row_item, parent, false
        );
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new CategoryViewHolder(view);
    }

}
