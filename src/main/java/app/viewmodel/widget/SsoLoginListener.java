/*
 * Reacts to an Sso login result. On success it asks the nsso service for user details, and
 * SsoUserDetailsListener finishes the work when they arrive. Otherwise it syncs analytics
 * preferences and calls syncOtherData at once, the same two steps the details listener runs, so
 * both outcomes end in the same sync.
 */
package app.viewmodel.widget;

import app.analytics.AnalyticsTracker;
import app.init.TrackerHub;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.UserDetailsCallback;
import indiatimes.android.viewModel.MainViewModel;

public final class SsoLoginListener implements SsoCallback {
    public final MainViewModel viewModel;

    public SsoLoginListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onResult(SsoDataObj ssoDataObj) {
        if (ssoDataObj.isSuccess == true) {
            SsoUserDetailsListener ssoUserDetailsListener = new SsoUserDetailsListener(this.viewModel);
            TrackerHub tracker = TrackerHub.instance;
            UserDetailsCallback userDetailsCallback = new UserDetailsCallback(ssoUserDetailsListener);
            tracker.getService("nsso", userDetailsCallback).nSSOgetUserDetails(userDetailsCallback);
        } else {
            MainViewModel mainViewModel = this.viewModel;
            AnalyticsTracker.syncPreferences(mainViewModel.prefHelper);
            this.viewModel.syncOtherData();
        }
    }
}
