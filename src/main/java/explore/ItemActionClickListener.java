/*
 * Handles clicks for four adapters, chosen by kind. Each case casts the adapter and holder to the
 * pair it expects, reads the item at the holder's position when the click happens and passes it to
 * a callback. Kind 0 sends an explore result's author id and author to onAuthorClick, kind 1 sends
 * a most-search item to onItemClick, kind 2 sends a ContentDetailTitle or null to onTitleClick,
 * and any other kind sends a story to onItemClick. Reading the position at click time means the
 * item matches the row even after items move.
 */
package explore;

import app.story.AvatarImageViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.adapter.ActionHolder;

import adapter.ListItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import indiatimes.android.model.pojo.local.adapterHelper.ContentDetailTitle;
import indiatimes.android.model.pojo.network.ContentAuthor;
import indiatimes.android.model.pojo.network.ContentType;
import indiatimes.android.model.pojo.network.ContentVideoRecords;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.VideoRecordHolder;

import ui.mostsearch.MostSearchAdapter;
import ui.mostsearch.MostSearchViewHolder;

import app.ui.adapter.DontMissListAdapter;
import app.ui.adapter.DontMissViewHolder;

import kotlin.text.StringsKt;

public final class ItemActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ RecyclerView.Adapter<?> adapter;
    public final /* synthetic */ RecyclerView.ViewHolder holder;

    /**
     * Arguments come in the order adapter, holder, kind, and the kind must match the types of the
     * two objects.
     */
    public /* synthetic */ ItemActionClickListener(RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder, int kind) {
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
                // getBindingAdapterPosition returns -1 for an unbound holder; getOrNull then
                // yields null and nothing is invoked.
                ListItem item = (ListItem) CollectionsKt.getOrNull(items, videoHolder.getBindingAdapterPosition());
                ContentVideoRecords records = null;
                Object data = item != null ? item.data : null;
                if (data instanceof ContentVideoRecords) {
                    records = (ContentVideoRecords) data;
                }
                if (records != null) {
                    ContentAuthor author = records.getAuthor();
                    // Each step stops silently on null: a missing item, data that is not a
                    // ContentVideoRecords, a record with no author, or an unset onAuthorClick.
                    if (author != null) {
                        Function2<Integer, ContentAuthor, Unit> onAuthorClick = resultAdapter.onAuthorClick;
                        if (onAuthorClick != null) {
                            onAuthorClick.invoke(author.getId(), author);
                        }
                    }
                }
                return;
            }
            // Kind 1 looks up the item with get at the adapter position, and does nothing when
            // the position is -1.
            case 1: {
                MostSearchAdapter searchAdapter = (MostSearchAdapter) this.adapter;
                RecyclerView.ViewHolder searchHolder = (MostSearchViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(searchAdapter, "this$0");
                Intrinsics.checkNotNullParameter(searchHolder, "$holder");
                int position = searchHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                searchAdapter.onItemClick.invoke(searchAdapter.items.get(position));
                return;
            }
            case 2: {
                ActionHolder actionHolder = (ActionHolder) this.adapter;
                RecyclerView.ViewHolder avatarHolder = (AvatarImageViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(actionHolder, "this$0");
                Intrinsics.checkNotNullParameter(avatarHolder, "$holder");
                List<ListItem> items = actionHolder.widgets;
                ListItem item = (ListItem) CollectionsKt.getOrNull(items, avatarHolder.getBindingAdapterPosition());
                Object data = item != null ? item.data : null;
                // Unlike kind 0, a miss is not skipped: onTitleClick is called with null when the
                // item is absent or is not a title.
                Object title = data instanceof ContentDetailTitle ? (ContentDetailTitle) data : null;
                ((Function1) actionHolder.getOnTitleClick()).invoke(title);
                return;
            }
            default: {
                DontMissListAdapter storyAdapter = (DontMissListAdapter) this.adapter;
                RecyclerView.ViewHolder storyHolder = (DontMissViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(storyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(storyHolder, "$holder");
                ContentVideoRecords story = storyAdapter.getItems().get(storyHolder.getAdapterPosition());
                // The content type is read only when present; a null type or name goes straight on
                // to the callback.
                ContentType type = story.getContentType();
                if (type != null) {
                    String name = type.getContentType();
                    if (name != null) {
                        // The comparison result is not used.
                        StringsKt.equals(name, "video", true);
                    }
                }
                // onItemClick receives the story whatever its content type.
                storyAdapter.getOnItemClick().invoke(story);
                return;
            }
        }
    }
}
