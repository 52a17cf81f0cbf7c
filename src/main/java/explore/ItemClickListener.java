/*
 * Handles clicks for three adapters, chosen by kind, and reads the item at the holder's position
 * when the click happens. Kind 0 passes an explore result's video record to onVideoClick. Kind 1
 * passes an interest's caption and category id to onItemClick. Each case casts the adapter and
 * holder to the types that kind expects, so a mismatched pair fails on the cast.
 */
package explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ListItem;

import kotlin.collections.CollectionsKt;

import indiatimes.android.model.pojo.network.ContentVideoRecords;

import interest.InterestAdapter;
import interestrow.InterestViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.VideoRecordHolder;

import listholder.CategoryViewHolder;
import app.widget.adapter.TopCategoryAdapter;

import kotlin.text.StringsKt;

public final class ItemClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RecyclerView.Adapter<?> adapter;
    public final /* synthetic */ RecyclerView.ViewHolder holder;

    public /* synthetic */ ItemClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ExploreResultAdapter resultAdapter = (ExploreResultAdapter) this.adapter;
                RecyclerView.ViewHolder videoHolder = (VideoRecordHolder) this.holder;
                Intrinsics.checkNotNullParameter(resultAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoHolder, "$holder");
                List<ListItem> items = resultAdapter.widgets;
                // getOrNull yields null for a -1 or out-of-range position, so no callback fires.
                ListItem item = (ListItem) CollectionsKt.getOrNull(items, videoHolder.getBindingAdapterPosition());
                ContentVideoRecords records = null;
                Object data = item != null ? item.data : null;
                // Data of any other type leaves records null, and the click is ignored.
                if (data instanceof ContentVideoRecords) {
                    records = (ContentVideoRecords) data;
                }
                if (records != null) {
                    resultAdapter.onVideoClick.invoke(records);
                }
                return;
            }
            case 1: {
                InterestAdapter interestAdapter = (InterestAdapter) this.adapter;
                RecyclerView.ViewHolder interestHolder = (InterestViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(interestAdapter, "this$0");
                Intrinsics.checkNotNullParameter(interestHolder, "$holder");
                // The position is looked up twice with get, once for the caption and once for the
                // category id, so it must be a valid index.
                interestAdapter.onItemClick.invoke(interestAdapter.items.get(interestHolder.getAdapterPosition()).getCaption(), interestAdapter.items.get(interestHolder.getAdapterPosition()).getCategoryId());
                return;
            }
            // Every other kind gives the category at the holder's position to the top-category
            // adapter's onItemClick, as that adapter's own click does; a null or blank URL is ignored.
            default: {
                TopCategoryAdapter categoryAdapter = (TopCategoryAdapter) this.adapter;
                RecyclerView.ViewHolder categoryHolder = (CategoryViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(categoryHolder, "$holder");
                String path = categoryAdapter.getItems().get(categoryHolder.getAdapterPosition()).getUrl();
                if (path != null && !StringsKt.isBlank(path)) {
                    // The callback receives the holder's position as well as the category item.
                    categoryAdapter.getOnItemClick().invoke(categoryHolder.getAdapterPosition(), categoryAdapter.getItems().get(categoryHolder.getAdapterPosition()));
                }
                return;
            }
        }
    }
}
