/*
 * Handles clicks on rows in the browse and video lists, choosing its behaviour from the kind code
 * fixed at construction. For each kind, target is the owning adapter or holder and extra is the
 * row's view holder or record. Kind 0 looks up the clicked show row's item in ShowsAdapter's
 * widgets, builds a RalroTorHeader from its video records and passes it to openBrowseShows. Kind 1
 * hands a stored record straight to onVideoClick, and kind 2 opens the image pager at the row's
 * position. Lookups use the holder's binding adapter position at click time, so they follow the
 * list as it is when the click happens.
 */
package browse;

import viewholder.VideoHeaderHolder;
import app.story.ImageCreditViewHolder;
import app.widget.adapter.ActionHolder;
import adapter.ListItem;
import kotlin.collections.CollectionsKt;
import holders.ShowViewHolder;
import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentType;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import shows.video.adapter.VideoShowsAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The object whose callback is invoked; it is cast to ShowsAdapter, VideoShowsAdapter or
     * ActionHolder according to kind.
     */
    public final Object target;
    /**
     * A view holder for kinds 0, 2 and default, or the record itself for kind 1.
     */
    public final Object extra;

    @Override
    public final void onClick(View view) {
        // kind selects which owner and holder types target and extra hold
        switch (kind) {
            case 0:
                {
                    ShowsAdapter adapter = (ShowsAdapter) this.target;
                    RecyclerView.ViewHolder holder = (ShowViewHolder) this.extra;
                    List<ListItem> widgets = adapter.widgets;
                    // getOrNull returns null for an out-of-range index, so a position of -1 from
                    // an unbound or removed holder ends the click quietly instead of throwing.
                    ListItem item = (ListItem) CollectionsKt.getOrNull(widgets, holder.getBindingAdapterPosition());
                    Object data;
                    if (item != null) {
                        data = item.data;
                    } else {
                        data = null;
                    }
                    ContentVideoRecords records;
                    // Items whose data is not ContentVideoRecords are ignored, and the click does
                    // nothing.
                    if (data instanceof ContentVideoRecords) {
                        records = (ContentVideoRecords) data;
                    } else {
                        records = null;
                    }
                    if (records != null) {
                        String title = records.getTitle();
                        String thumbnail = records.getThumbnail();
                        int id = records.getId();
                        int videoCount = records.getVideoCount();
                        String description = records.getDescription();
                        ContentCategory category = records.getCategory();
                        String slug = records.getSlug();
                        int position = records.getContentId();
                        String categoryName = null;
                        ContentCategory headerCategory = records.getCategory();
                        // categoryName stays null when the record has no category; the category
                        // object itself is still passed to the header.
                        if (headerCategory != null) {
                            categoryName = headerCategory.getName();
                        }
                        ContentType type = records.getContentType();
                        RalroTorHeader header = new RalroTorHeader(title, thumbnail, id, videoCount, description, category, slug, position, categoryName, type);
                        adapter.openBrowseShows.invoke(header);
                    }
                    return;
                }
            case 1:
                {
                    VideoShowsAdapter adapter = (VideoShowsAdapter) this.target;
                    // The record was captured when the listener was made, so no position lookup
                    // happens here.
                    ContentVideoRecords data = (ContentVideoRecords) this.extra;
                    adapter.onVideoClick.invoke(data);
                    return;
                }
            case 2:
                {
                    ActionHolder owner = (ActionHolder) this.target;
                    RecyclerView.ViewHolder holder = (ImageCreditViewHolder) this.extra;
                    // The position is passed through unchecked, so it can be -1 if the holder is
                    // no longer bound.
                    owner.getLaunchImagePager().invoke(holder.getBindingAdapterPosition());
                    return;
                }
            // Every other kind is treated as a VideoShowsAdapter with a VideoHeaderHolder, so an unknown
            // kind fails with a ClassCastException rather than being skipped.
            default:
                {
                    // Follows the same lookup as kind 0, but uses the video adapter's widgets and
                    // forwards the record as it is, without building a header.
                    VideoShowsAdapter adapter = (VideoShowsAdapter) this.target;
                    RecyclerView.ViewHolder holder = (VideoHeaderHolder) this.extra;
                    List<ListItem> widgets = adapter.widgets;
                    ListItem item = (ListItem) CollectionsKt.getOrNull(widgets, holder.getBindingAdapterPosition());
                    Object data;
                    if (item != null) {
                        data = item.data;
                    } else {
                        data = null;
                    }
                    ContentVideoRecords records = null;
                    if (data instanceof ContentVideoRecords) {
                        records = (ContentVideoRecords) data;
                    }
                    if (records != null) {
                        ((Function1) adapter.onVideoClick).invoke(records);
                    }
                    return;
                }
        }
    }

    /**
     * The arguments come in a different order from the fields; ShowsAdapter, for example, calls it
     * with (this, 0, holder).
     */
    public ClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
