/*
 * Binds a fixed list of show records to tappable cards, each showing a category name, a video
 * count label and a thumbnail. The constructor builds one image size query once, and every bind
 * passes it to the URL builder, so all cards request the same pixel size. onCreateViewHolder
 * inflates the card layout, checks each required child and attaches a click listener that receives
 * this adapter and the holder. onBindViewHolder fills the card at a position, and getItemCount
 * tells RecyclerView how many positions exist.
 */
package shows.video.adapter;

import image.ImageUrlBuilder;

import androidx.viewbinding.ViewBindings;
import common.CoroutineScopeFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicklistener.HolderClickListener;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

import bindings.LayoutSpec;

import kotlin.Unit;

import indiatimes.android.model.pojo.local.adapterHelper.RalroTorHeader;
import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentVideoRecords;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.holder.LayoutHolder;

public final class BrowseShowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image size query built once in the constructor and read by every bind.
     */
    public final String dimension;
    /**
     * Callback for opening a show; it is public, so the click listener built in
     * onCreateViewHolder, which receives this adapter, can reach it.
     */
    public final Function1<RalroTorHeader, Unit> openBrowseShows;
    /**
     * Backing list; the constructor does not null-check it, and getItemCount and onBindViewHolder
     * dereference it directly.
     */
    public final List<ContentVideoRecords> videos;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left untouched.
        if (holder instanceof LayoutHolder) {
            ContentVideoRecords item = this.videos.get(i);
            LayoutHolder showHolder = (LayoutHolder) holder;
            String dimension = this.dimension;
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(dimension, "dimension");
            TextView titleView = (TextView) showHolder.binding.thirdChild;
            ContentCategory category = item.getCategory();
            // A missing category sets null, which leaves the title empty rather than failing.
            titleView.setText(category != null ? category.getName() : null);
            int videoCount = item.getVideoCount();
            TextView countView = (TextView) showHolder.binding.secondChild;
            StringBuilder builder;
            Context context;
            int labelId;
            String label;
            String countText;
            // Plural label for several videos, singular for one, nothing when there are none.
            if (videoCount > 1) {
                // Example: 3 videos gives 3, a space, then the text of R.string.videos, resolved
                // through the count view's context so it follows that context's resources.
                builder = new StringBuilder();
                builder.append(item.getVideoCount());
                builder.append(' ');
                context = ((TextView) showHolder.binding.secondChild).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.numberofstories.context");
                labelId = R.string.videos;
                label = context.getString(labelId);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(id)");
                countText = builder.append(label).toString();
            } else if (videoCount != 1) {
                countText = "";
            } else {
                builder = new StringBuilder();
                builder.append(item.getVideoCount());
                builder.append(' ');
                context = ((TextView) showHolder.binding.secondChild).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.numberofstories.context");
                labelId = R.string.video;
                label = context.getString(labelId);
                Intrinsics.checkNotNullExpressionValue(label, "context.getString(id)");
                countText = builder.append(label).toString();
            }
            countView.setText(countText);
            ShapeableImageView background = (ShapeableImageView) showHolder.binding.firstChild;
            Intrinsics.checkNotNullExpressionValue(background, "binding.ivBackground");
            // The thumbnail URL joins the item's thumbnail with the shared size query; the image
            // view is passed directly, so the image lands in this card.
            CoroutineScopeFactory.loadImage(background, ImageUrlBuilder.buildUrl("https://images.example", item.getThumbnail(), dimension), null, null, null, null, 62);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_row_browse_shows_item, parent, false);
        // missingId is moved forward just before each lookup, so when one fails it names the first
        // absent view in the exception below.
        int missingId = R.id.iv_background;
        ShapeableImageView background = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_background);
        if (background != null) {
            missingId = R.id.numberofstories;
            TextView storyCount = (TextView) ViewBindings.findChildViewById(view, R.id.numberofstories);
            if (storyCount != null) {
                missingId = R.id.tv_story_title;
                TextView storyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_story_title);
                if (storyTitle != null) {
                    // Bind later reads the image from firstChild, the count from secondChild and
                    // the title from thirdChild of this binding.
                    LayoutSpec binding = new LayoutSpec((ConstraintLayout) view, background, storyCount, storyTitle, 3);
                    RecyclerView.ViewHolder showHolder = new LayoutHolder(binding);
                    // One listener per holder, set at creation rather than in bind, so rebinding a
                    // recycled holder does not add listeners.
                    showHolder.itemView.setOnClickListener(new HolderClickListener(this, showHolder, 2));
                    return showHolder;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a lookup above returned null, meaning the inflated layout lacks a view
        // that bind needs.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }

    public BrowseShowsAdapter(List<ContentVideoRecords> list, Function1<? super RalroTorHeader, Unit> oneArgFunction) {
        Intrinsics.checkNotNullParameter(oneArgFunction, "openBrowseShows");
        this.videos = list;
        this.openBrowseShows = (Function1<RalroTorHeader, Unit>) oneArgFunction;
        // Example: if dpToPx returned 360 for 120 and 540 for 180, the query is
        // w=360&h=540&cc=1&q=100; it is computed once per adapter.
        this.dimension = "w=" + CoroutineScopeFactory.dpToPx(120) + "&h=" + CoroutineScopeFactory.dpToPx(180) + "&cc=1&q=100";
    }
}
