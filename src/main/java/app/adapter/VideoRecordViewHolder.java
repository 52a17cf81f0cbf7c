/*
 * Fills a video list row from a ContentVideoRecords entry: the category name, the slug as the
 * title, a duration or view-count line, and a thumbnail. The thumbnail is loaded from a URL built
 * from a fixed base, the record's thumbnail and the given dimension.
 */
package app.adapter;

import image.ImageUrlBuilder;

import common.CoroutineScopeFactory;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoItemType2Binding;
import app.util.ui.CommonUtilsKt;

import com.google.android.material.imageview.ShapeableImageView;

import indiatimes.android.model.pojo.network.ContentStat;
import indiatimes.android.model.pojo.network.ContentVideoRecords;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordViewHolder extends RecyclerView.ViewHolder {

    public final VideoItemType2Binding binding;

    public VideoRecordViewHolder(VideoItemType2Binding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

    /**
     * The dimension must be non-null or the check throws. The videoRecord and its nested objects
     * are read directly, while a missing category, stat or video is handled per field.
     */
    public final void bindRecord(ContentVideoRecords videoRecord, String dimension) {
        Intrinsics.checkParameterIsNotNull(dimension, "dimension");
        binding.videoTypeText.setText((videoRecord.getContentCategory() == null) ?
                null : videoRecord.getContentCategory().getName());
        binding.titleText.setText(videoRecord.getSlug());
        ContentStat contentStat = videoRecord.getContentStat();

        // A missing stat counts as zero views, so that record shows its duration.
        long viewCount = (contentStat != null) ? contentStat.getViewCount() : 0;
        TextView durationText = binding.durationText;
        // For example, 99 views shows the duration, while 100 views shows the category name, a
        // bullet and the count as formatted by formatViewCount.
        if (viewCount < 100) {
            // The video duration to be displayed.
            durationText.setText(videoRecord.getContentVideo() == null ?
                    null : videoRecord.getContentVideo().getDuration());
        } else {
            // The category along with the formatted view count is to be displayed.
            durationText.setText(((videoRecord.getContentCategory() == null) ?
                    null : videoRecord.getContentCategory().getName()) + " \u2022 " +
                    CommonUtilsKt.formatViewCount(binding.durationText.getContext(), viewCount));
        }

        ShapeableImageView thumbnailImage = binding.thumbnailImage;
        Intrinsics.checkExpressionValueIsNotNull(thumbnailImage, "binding.itemVideoThumbnail");
        // The URL is the second argument; the remaining arguments are passed as null, and 62 is
        // passed unchanged.
        CoroutineScopeFactory.loadImage(thumbnailImage,
                ImageUrlBuilder.buildUrl("https://images.example", videoRecord.getThumbnail(), dimension), null,
                null, null, null, 62);
    }

}
