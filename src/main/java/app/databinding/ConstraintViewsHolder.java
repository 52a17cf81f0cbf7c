package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A holder for the views of a constraint layout.
 */
public final class ConstraintViewsHolder {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final AppCompatImageView iconView;
    public final TextView messageText;

    /**
     * Holds the root, divider, icon and message views of one layout so they can be read without
     * lookups.
     */
    public ConstraintViewsHolder(ConstraintLayout rootLayout, View divider, AppCompatImageView iconView, TextView messageText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.iconView = iconView;
        this.messageText = messageText;
    }
}
