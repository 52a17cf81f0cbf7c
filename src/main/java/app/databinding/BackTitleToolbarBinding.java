/*
 * Finds the toolbar's back button and title under a given root view and keeps them. Lookups are
 * checked one at a time, and the first missing view stops binding with an exception that names it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvevel.indiatimes.R;

/**
 * View binding of the plain toolbar included by the bookmark and story list screens
 * (layout_back_title_toolbar): a back button and a title. (The decompiled bindings named it
 * KeyData, a name the crypto library's class already holds.)
 */
public final class BackTitleToolbarBinding implements ViewBinding {
    public final View rootView;
    public final ImageView backButton;
    public final TextView title;

    public BackTitleToolbarBinding(View rootView, ImageView backButton, TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Requires an already inflated view and never inflates one. rootView is stored as it is, so
     * getRoot returns the same object that was passed in.
     */
    public static BackTitleToolbarBinding bind(View rootView) {
        // id is updated before each lookup so that the failure message names the view that was not
        // found. For example, if back_button is found but title is not, id already holds title
        // when the throw is reached.
        int id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new BackTitleToolbarBinding(rootView, backButton, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
