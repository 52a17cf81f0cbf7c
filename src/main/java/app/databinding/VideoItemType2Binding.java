/*
 * Holds the views of one video row of the second item type and builds them from
 * row_inflate_video_item_type_2. inflate inflates without attaching, looks up the thumbnail, share
 * count, duration, title and type views in that order, and throws naming the first missing id;
 * otherwise every field is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixvevel.indiatimes.R;

public final class VideoItemType2Binding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShapeableImageView thumbnailImage;
    @NonNull
    public final TextView shareCountText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView videoTypeText;

    /**
     * rootLayout and contentLayout receive the same LinearLayout when built by inflate.
     */
    public VideoItemType2Binding(@NonNull LinearLayout rootLayout, @NonNull  LinearLayout contentLayout,
                                  @NonNull ShapeableImageView thumbnailImage, @NonNull TextView shareCountText,
                                  @NonNull TextView durationText, @NonNull TextView titleText,
                                  @NonNull  TextView videoTypeText){
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        this.shareCountText = shareCountText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.videoTypeText = videoTypeText;
    }

    @NonNull
    public static VideoItemType2Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent) {
        // parent may be null and only supplies layout parameters; the caller attaches the returned
        // rootLayout itself.
        View root = inflater.inflate(R.layout.row_inflate_video_item_type_2, parent, false);
        int id;
        missingId:
        {
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout layout = (LinearLayout) root;
            // id is updated before each lookup, so a break leaves it holding the id that failed;
            // for example a layout lacking tv_video_duration passes two checks, stops at the third
            // and reports that id.
            id = R.id.item_videoThumbnail;
            ShapeableImageView thumbnailImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (thumbnailImage == null) break missingId;
            id = R.id.tv_share_count;
            TextView shareCountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (shareCountText == null) break missingId;
            id = R.id.tv_video_duration;
            TextView durationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (durationText == null) break missingId;
            id = R.id.tv_video_title;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (titleText == null) break missingId;
            id = R.id.video_type;
            TextView videoTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (videoTypeText == null) break missingId;

            return new VideoItemType2Binding(layout, layout, thumbnailImage, shareCountText,durationText,titleText,videoTypeText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
