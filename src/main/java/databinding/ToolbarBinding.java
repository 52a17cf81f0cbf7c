/*
 * Keeps the six views the custom Toolbar finds after inflating include_toolbar into itself. The
 * Toolbar reaches back, bookmark, share, separator and title without fresh lookups; rootView is a
 * plain View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import indiatimes.android.view.customViews.CustomLikeButton;

/**
 * Holds the views of include_toolbar (back, bookmark and share buttons, a separator and the
 * title) that the custom Toolbar inflates into itself.
 */
public final class ToolbarBinding {
    public final View rootView;
    public final ImageView ivBack;
    /**
     * Typed as CustomLikeButton rather than ImageView, so callers get that class's own methods
     * without a cast.
     */
    public final CustomLikeButton ivBookmark;
    public final ImageView ivShare;
    public final View separator;
    public final TextView toolbarTitle;

    public ToolbarBinding(View rootView, ImageView ivBack, CustomLikeButton ivBookmark, ImageView ivShare, View separator, TextView toolbarTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBookmark = ivBookmark;
        this.ivShare = ivShare;
        this.separator = separator;
        this.toolbarTitle = toolbarTitle;
    }

    public View getRoot() {
        return rootView;
    }
}
