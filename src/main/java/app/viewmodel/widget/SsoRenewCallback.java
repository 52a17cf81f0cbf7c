/*
 * Receives the outcome of initializing the sign-on manager during a token renewal. On success it
 * requests the app session from the "nsso" service, using a TokenResultListener wrapped in an
 * AppSessionCallback. This is the same request renewToken makes when the manager is already
 * initialized. On failure it reports false to the callback through callOnMainThread.
 */
package app.viewmodel.widget;

import app.sso.SsoManager.AppSessionCallback;
import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import app.sso.SsoManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.init.TrackerHub;

import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.Objects;

public final class SsoRenewCallback implements SsoCallback {
    public final Function1<Boolean, Unit> callback;
    public final RenewTokenViewModel viewModel;

    /**
     * The view model is stored as a RenewTokenViewModel, the type that the listener and
     * callOnMainThread take.
     */
    public SsoRenewCallback(BookmarkViewModel bookmarkViewModel, Function1 oneArgFunction) {
        this.viewModel = bookmarkViewModel;
        this.callback = oneArgFunction;
    }

    @Override
    public final void onResult(SsoDataObj ssoDataObj) {
        if (ssoDataObj.isSuccess) {
            RenewTokenViewModel renewTokenViewModel = this.viewModel;
            Function1<Boolean, Unit> oneArgFunction = this.callback;
            Objects.requireNonNull(renewTokenViewModel);
            SsoManager ssoManager = SsoManager.instance;
            TokenResultListener tokenResultListener = new TokenResultListener(renewTokenViewModel, oneArgFunction);
            Objects.requireNonNull(ssoManager);
            TrackerHub serviceLocator = TrackerHub.instance;
            AppSessionCallback sessionCallback = new AppSessionCallback(tokenResultListener);
            serviceLocator.getService("nsso", sessionCallback).nSSOgetAppSession(sessionCallback);
            return;
        }
        RenewTokenViewModel.callOnMainThread(this.viewModel, false, this.callback);
    }
}
