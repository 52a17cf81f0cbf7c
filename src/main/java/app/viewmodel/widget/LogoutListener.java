/*
 * Ignores the Sso result it receives and always has MainViewModel run syncOtherData again.
 */
package app.viewmodel.widget;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import indiatimes.android.viewModel.MainViewModel;

public final class LogoutListener implements SsoCallback {
    public final MainViewModel viewModel;

    public LogoutListener(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void onResult(SsoDataObj ssoDataObj) {
        this.viewModel.syncOtherData();
    }
}
