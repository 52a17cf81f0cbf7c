/*
 * bind looks up the icon and then the title by id inside the given view. It returns a holder only
 * when both exist, so a holder never has a null view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the title toolbar nested in fragment_explore_result (the toolbar row): a back
 * icon and a title. (The decompiled binding named it KeyData, a name the crypto library's class
 * already holds.)
 */
public final class ToolbarIconTitleBinding {
    public final View rootView;
    public final ImageView toolbarIcon;
    public final TextView toolbarTitle;

    public ToolbarIconTitleBinding(View rootView, ImageView toolbarIcon, TextView toolbarTitle) {
        this.rootView = rootView;
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
    }

    public static ToolbarIconTitleBinding bind(View rootView) {
        int id = R.id.toolbar_icon;
        ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
        if (toolbarIcon != null) {
            // id is updated before each lookup so that the failure message names the view that is
            // actually missing: the icon if the first lookup fails, otherwise the title.
            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle != null) {
                return new ToolbarIconTitleBinding(rootView, toolbarIcon, toolbarTitle);
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
