/*
 * Inflates a show's header and checks its seven children in a fixed order: image, headline,
 * description, count row, count text, then the two share buttons. The first one missing throws
 * with its id. getRoot returns the ConstraintLayout root, and the other fields give direct access
 * to the children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvevel.indiatimes.R;

import indiatimes.android.view.customViews.HtmlTextView;

/**
 * View binding of a show's header (layout ralro_tor_header): the full-width top image, headline,
 * description, the video count row and the share buttons. ImageSizeViewHolder sizes the image.
 */
public final class ImageSizeBinding {
    /**
     * The same view that inflate produced and cast, returned by getRoot.
     */
    public final ConstraintLayout rootLayout;

    public final ImageView ivTopImage;

    /**
     * Typed as HtmlTextView, so a layout whose tv_headline is a plain TextView fails at the cast
     * during inflate.
     */
    public final HtmlTextView tvHeadline;

    public final TextView tvDescription;

    /**
     * The row that holds the count text; tvVideoCount is a separate lookup inside it, and both
     * must exist.
     */
    public final LinearLayout llVideoCount;

    public final TextView tvVideoCount;

    public final ImageView ivShare;

    public final ImageView ivWhatsappShare;

    /**
     * The constructor does no checks. inflate calls it only after every lookup has returned
     * non-null, but a direct call can pass anything.
     */
    public ImageSizeBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout, @androidx.annotation.NonNull ImageView ivTopImage, @androidx.annotation.NonNull HtmlTextView tvHeadline, @androidx.annotation.NonNull TextView tvDescription, @androidx.annotation.NonNull LinearLayout llVideoCount, @androidx.annotation.NonNull TextView tvVideoCount, @androidx.annotation.NonNull ImageView ivShare, @androidx.annotation.NonNull ImageView ivWhatsappShare) {
        this.rootLayout = rootLayout;
        this.ivTopImage = ivTopImage;
        this.tvHeadline = tvHeadline;
        this.tvDescription = tvDescription;
        this.llVideoCount = llVideoCount;
        this.tvVideoCount = tvVideoCount;
        this.ivShare = ivShare;
        this.ivWhatsappShare = ivWhatsappShare;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static ImageSizeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the attach step below happens before the child checks, so a
        // failed bind can leave the view added to parent.
        View rootView = inflater.inflate(R.layout.ralro_tor_header, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true throws NullPointerException.
            parent.addView(rootView);
        }
        // id is overwritten before each lookup. For example, if ll_video_count is missing, id
        // holds that value when the block exits, and the message names ll_video_count.
        int id;
        missingId: {
            id = R.id.iv_top_image;
            ImageView ivTopImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_top_image);
            if (ivTopImage == null) {
                break missingId;
            }

            id = R.id.tv_headline;
            HtmlTextView tvHeadline = (HtmlTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_headline);
            if (tvHeadline == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_description);
            if (tvDescription == null) {
                break missingId;
            }

            // The row is checked before its text, so when both are missing the row's id is the one
            // reported.
            id = R.id.ll_video_count;
            LinearLayout llVideoCount = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_video_count);
            if (llVideoCount == null) {
                break missingId;
            }

            id = R.id.tv_video_count;
            TextView tvVideoCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_video_count);
            if (tvVideoCount == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_share);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_whatsapp_share;
            ImageView ivWhatsappShare = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_whatsapp_share);
            if (ivWhatsappShare == null) {
                break missingId;
            }

            // The root cast is the last check; a non-ConstraintLayout root fails only after all
            // seven children were found.
            return new ImageSizeBinding((ConstraintLayout) rootView, ivTopImage, tvHeadline, tvDescription, llVideoCount, tvVideoCount, ivShare, ivWhatsappShare);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
