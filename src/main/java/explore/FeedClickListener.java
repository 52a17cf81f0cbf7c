/*
 * Handles a click in one of two ways chosen by kind: kind 0 looks up the video record at the
 * holder's current position in an ExploreResultAdapter and passes it to openDetailCallback, while
 * any other kind calls the two-argument share callback with the header and ShowItemEvent.more.
 * owner and payload are fixed in the constructor, so if their types don't match kind, the cast in
 * onClick throws ClassCastException on the first click.
 */
package explore;

import android.view.View;

import app.adapter.VideoRecordViewHolder;
import app.analytics.ShowItemEvent;
import kotlin.collections.CollectionsKt;
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import adapter.ListItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * owner and payload are untyped. Kind 0 expects an ExploreResultAdapter and a
 * VideoRecordViewHolder. Any other kind expects a share callback and a RalroTorHeader.
 */
public final /* synthetic */ class FeedClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object payload;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExploreResultAdapter adapter = (ExploreResultAdapter) this.owner;
                VideoRecordViewHolder holder = (VideoRecordViewHolder) this.payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // getOrNull turns an out-of-range position, such as -1 from a holder that is no
                // longer bound, into null, so a stale click does nothing.
                ListItem item = (ListItem) CollectionsKt.getOrNull(adapter.widgets, holder.getBindingAdapterPosition());
                ContentVideoRecords records = null;
                Object data = item != null ? item.data : null;
                // An item whose data is not a ContentVideoRecords leaves records null, and the
                // click is ignored.
                if (data instanceof ContentVideoRecords) {
                    records = (ContentVideoRecords) data;
                }
                if (records != null) {
                    adapter.openDetailCallback.invoke(records);
                }
                break;
            default:
                Function2 shareCallback = (Function2) this.owner;
                RalroTorHeader header = (RalroTorHeader) this.payload;
                Intrinsics.checkNotNullParameter(shareCallback, "$shareCallback");
                Intrinsics.checkNotNullParameter(header, "$header");
                shareCallback.invoke(header, ShowItemEvent.more);
                break;
        }
    }

    /**
     * The argument order is owner, kind, payload, unlike the field order.
     */
    public /* synthetic */ FeedClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }
}
