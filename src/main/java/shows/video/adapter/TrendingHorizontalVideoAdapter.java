/*
 * Shows video records as cards with a category, title, subtitle and thumbnail, using fixed image
 * dimensions computed in the constructor. The constructor stores the list and the open-detail
 * callback and builds a size query that every bind shares. onCreateViewHolder inflates and checks
 * the card layout and attaches a per-holder click listener that receives this adapter.
 * onBindViewHolder reads the record at the position and picks the subtitle from its view count.
 * The list field is public and mutable, and getItemCount reads its current size on each call.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import viewholder.TrendingHorizontalVideoHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

import kotlin.Unit;

import indiatimes.android.model.pojo.network.ContentCategory;
import indiatimes.android.model.pojo.network.ContentStat;
import indiatimes.android.model.pojo.network.ContentVideoRecords;
import indiatimes.android.model.pojo.network.ContentVideos;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.TrendingHorizontalVideoItemBinding;

import app.util.ui.CommonUtilsKt;

import app.category.StoryClickListener;

public final class TrendingHorizontalVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaceable from outside; nothing here notifies RecyclerView, so whoever swaps the list must
     * do so.
     */
    public List<ContentVideoRecords> videos;
    /**
     * Callback for opening a record; public, so the click listener, which is given this adapter,
     * can reach it.
     */
    public final Function1<ContentVideoRecords, Unit> openVideoDetail;
    /**
     * Pixel height from dpToPx(140), also written into dimension.
     */
    public int imageHeight;
    public String dimension;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflate_row_trending_horizontal_video_list, parent, false);
        // missingId always holds the view being looked up, so a failed lookup reports that view's
        // resource name.
        int missingId = R.id.category;
        TextView categoryView = (TextView) ViewBindings.findChildViewById(view, R.id.category);
        if (categoryView != null) {
            missingId = R.id.iv_story_image;
            ShapeableImageView storyImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_story_image);
            if (storyImage != null) {
                missingId = R.id.tv_story_title;
                AppCompatTextView storyTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_story_title);
                if (storyTitle != null) {
                    missingId = R.id.tv_video_duration;
                    TextView videoDuration = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_duration);
                    if (videoDuration != null) {
                        TrendingHorizontalVideoItemBinding binding = new TrendingHorizontalVideoItemBinding((ConstraintLayout) view, categoryView, storyImage, storyTitle, videoDuration);
                        RecyclerView.ViewHolder videoHolder = new TrendingHorizontalVideoHolder(binding);
                        // Attached once at creation, so rebinding a recycled holder does not stack
                        // listeners.
                        videoHolder.itemView.setOnClickListener(new StoryClickListener(this, videoHolder, 3));
                        return videoHolder;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.videos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Other holder types are skipped.
        if (holder instanceof TrendingHorizontalVideoHolder) {
            ContentVideoRecords item = this.videos.get(i);
            TrendingHorizontalVideoHolder videoHolder = (TrendingHorizontalVideoHolder) holder;
            String dimension = this.dimension;
            Intrinsics.checkNotNullParameter(item, "data");
            Intrinsics.checkNotNullParameter(dimension, "dimension");
            TextView categoryView = videoHolder.binding.category;
            ContentCategory category = item.getCategory();
            String subtitle = null;
            categoryView.setText(category != null ? category.getName() : null);
            TextView titleView = videoHolder.binding.tvStoryTitle;
            ContentVideos videoInfo = item.getContentVideo();
            titleView.setText(videoInfo != null ? videoInfo.getTitle() : null);
            TextView durationView = videoHolder.binding.tvVideoDuration;
            ContentVideos durationInfo = item.getContentVideo();
            // The duration written here is overwritten by the subtitle set further down on the
            // same view.
            durationView.setText(durationInfo != null ? durationInfo.getDuration() : null);
            ContentStat stat = item.getContentStat();
            long viewCount;
            if (stat != null) {
                viewCount = stat.getViewCount();
            } else {
                // A record without stats counts as zero views and so takes the duration branch.
                viewCount = 0L;
            }
            TextView subtitleView = videoHolder.binding.tvVideoDuration;
            // Below 100 views the duration is shown, otherwise the category followed by the view count.
            if (viewCount < 100L) {
                ContentVideos subtitleInfo = item.getContentVideo();
                if (subtitleInfo != null) {
                    // A missing video object leaves subtitle null, which clears the view.
                    subtitle = subtitleInfo.getDuration();
                }
            } else {
                StringBuilder builder = new StringBuilder();
                ContentCategory subtitleCategory = item.getCategory();
                if (subtitleCategory != null) {
                    subtitle = subtitleCategory.getName();
                }
                // If the category is null, StringBuilder appends the text null here. Example:
                // category News with 2500 views gives News, a bullet, then formatViewCount's text
                // for 2500.
                StringBuilder prefix = builder.append(subtitle).append(" \u2022 ");
                Context context = videoHolder.binding.tvVideoDuration.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "binding.tvVideoDuration.context");
                subtitle = prefix.append(CommonUtilsKt.formatViewCount(context, viewCount)).toString();
            }
            subtitleView.setText(subtitle);
            ShapeableImageView storyImage = videoHolder.binding.ivStoryImage;
            Intrinsics.checkNotNullExpressionValue(storyImage, "binding.ivStoryImage");
            // Every card requests the same pixel size, because the URL uses the shared size query.
            CoroutineScopeFactory.loadImage(storyImage, ImageUrlBuilder.buildUrl("https://images.example", item.getThumbnail(), dimension), null, null, null, null, 62);
        }
    }

    public TrendingHorizontalVideoAdapter(List<ContentVideoRecords> list, Function1<? super ContentVideoRecords, Unit> oneArgFunction) {
        Intrinsics.checkNotNullParameter(oneArgFunction, "openVideoDetail");
        this.videos = list;
        this.openVideoDetail = (Function1<ContentVideoRecords, Unit>) oneArgFunction;
        int imageWidth = CoroutineScopeFactory.dpToPx(250);
        int height = CoroutineScopeFactory.dpToPx(140);
        this.imageHeight = height;
        // Example: if dpToPx gave 750 and 420, dimension reads w=750&h=420&cc=1&&q=100.
        this.dimension = "w=" + imageWidth + "&h=" + this.imageHeight + "&cc=1&&q=100";
    }
}
