/*
 * Dispatches a click on a list holder by kind. Kinds 0 and 1 take the record at the holder's
 * current binding position: kind 0 passes it to the ExploreResultAdapter's onItemClick, and kind 1
 * passes its id to the RalroTorAdapter's openVideoDetail. Every other kind sends the holder's
 * adapter position to the ActionHolder's image pager launcher. Each owner is cast from
 * ContentWidgetAdapter, so kind must match the owner's and holder's real types, or the cast throws
 * ClassCastException.
 */
package explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.VideoRecordViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import ui.holder.VideoRecordHolder;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import adapter.ListItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ralrotor.RalroTorAdapter;
import app.story.ImageCreditViewHolder;
import app.widget.adapter.ActionHolder;
import app.widget.adapter.ContentWidgetAdapter;

public final /* synthetic */ class HolderClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RecyclerView.ViewHolder holder;
    public final /* synthetic */ ContentWidgetAdapter owner;

    @Override
    public final void onClick(View view) {
        // Shared by both record cases; it stays null when the item is missing or holds other data,
        // which skips the callback.
        ContentVideoRecords records = null;
        switch (this.kind) {
            case 0: {
                ExploreResultAdapter adapter = (ExploreResultAdapter) this.owner;
                VideoRecordHolder holder = (VideoRecordHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // A position of -1 or one past the end yields null from getOrNull rather than an
                // exception.
                ListItem item = (ListItem) CollectionsKt.getOrNull(adapter.widgets, holder.getBindingAdapterPosition());
                Object data = item != null ? item.data : null;
                if (data instanceof ContentVideoRecords) {
                    records = (ContentVideoRecords) data;
                }
                if (records != null) {
                    Function1<ContentVideoRecords, Unit> onItemClick = adapter.onItemClick;
                    // onItemClick may be unset, in which case the click is dropped.
                    if (onItemClick != null) {
                        onItemClick.invoke(records);
                    }
                }
                return;
            }
            case 1: {
                RalroTorAdapter adapter = (RalroTorAdapter) this.owner;
                VideoRecordViewHolder holder = (VideoRecordViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                ListItem item = (ListItem) CollectionsKt.getOrNull(adapter.widgets, holder.getBindingAdapterPosition());
                Object data = item != null ? item.data : null;
                if (data instanceof ContentVideoRecords) {
                    records = (ContentVideoRecords) data;
                }
                if (records != null) {
                    // Only the record's id reaches the callback, not the record itself.
                    adapter.openVideoDetail.invoke(records.getId());
                }
                return;
            }
        }
        // Both cases return, so this runs for every kind other than 0 or 1, including negative
        // values.
        ActionHolder actionHolder = (ActionHolder) this.owner;
        ImageCreditViewHolder holder = (ImageCreditViewHolder) this.holder;
        Intrinsics.checkNotNullParameter(actionHolder, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Uses getAdapterPosition rather than getBindingAdapterPosition and passes it without a
        // range check, so a -1 reaches the launcher unchanged.
        actionHolder.getLaunchImagePager().invoke(Integer.valueOf(holder.getAdapterPosition()));
    }

    /**
     * The argument order is owner, holder, kind.
     */
    public /* synthetic */ HolderClickListener(ContentWidgetAdapter contentWidgetAdapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = contentWidgetAdapter;
        this.holder = holder;
    }
}
