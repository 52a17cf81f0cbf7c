/*
 * Holds the video tab's lead-video views as they were passed in, with no lookup or checks. Two
 * ConstraintLayouts are kept: rootView, returned by getRoot, and headerContainer, a separate
 * reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of inflate_row_video_header (the video tab's lead video): title, thumbnail with
 * its overlay and play icon, separator and the "most recent" label.
 */
public final class InflateRowVideoHeaderBinding {
    public final ConstraintLayout rootView;
    public final TextView headerTitle;
    public final View headerVideoOverlay;
    public final AppCompatImageView headerVideoThumbnail;
    public final ImageView homeVideoPlayIcon;
    /**
     * Held apart from rootView; the constructor makes no link between the two, so they are the
     * same view only if the caller passes the same one.
     */
    public final ConstraintLayout headerContainer;
    public final View separator;
    public final TextView tvMostRecent;

    /**
     * Positional arguments with repeated types, two ConstraintLayouts and two plain Views, so
     * passing them in the wrong order compiles without error.
     */
    public InflateRowVideoHeaderBinding(ConstraintLayout rootView, TextView headerTitle, View headerVideoOverlay,
            AppCompatImageView headerVideoThumbnail, ImageView homeVideoPlayIcon, ConstraintLayout headerContainer,
            View separator, TextView tvMostRecent) {
        this.rootView = rootView;
        this.headerTitle = headerTitle;
        this.headerVideoOverlay = headerVideoOverlay;
        this.headerVideoThumbnail = headerVideoThumbnail;
        this.homeVideoPlayIcon = homeVideoPlayIcon;
        this.headerContainer = headerContainer;
        this.separator = separator;
        this.tvMostRecent = tvMostRecent;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
