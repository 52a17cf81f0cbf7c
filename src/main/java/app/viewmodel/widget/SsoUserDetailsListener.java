/*
 * Finishes a successful login once user details come back: whatever the details result, it syncs
 * analytics preferences from the view model's preference helper and then calls syncOtherData.
 */
package app.viewmodel.widget;

import app.analytics.AnalyticsTracker;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import indiatimes.android.viewModel.MainViewModel;

public final class SsoUserDetailsListener implements SsoCallback {
    public final MainViewModel viewModel;

    public SsoUserDetailsListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onResult(SsoDataObj ssoDataObj) {
        MainViewModel mainViewModel = this.viewModel;
        AnalyticsTracker.syncPreferences(mainViewModel.prefHelper);
        this.viewModel.syncOtherData();
    }
}
