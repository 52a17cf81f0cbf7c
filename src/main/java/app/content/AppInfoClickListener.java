/*
 * Click listener that hands every click to AppInfoActivity's static handler, passing the activity
 * it was built with.
 */
package app.content;

import android.view.View;

import indiatimes.android.view.activity.AppInfoActivity;

public final class AppInfoClickListener implements View.OnClickListener {

    public final AppInfoActivity activity;

    public AppInfoClickListener(AppInfoActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; only the stored activity is passed on.
        AppInfoActivity.handleClick(this.activity);
    }
}
