/*
 * Renews the single sign-on session and reports success or failure to a caller's callback as a
 * Boolean. When the sign-on manager is already initialized, renewToken asks the "nsso" service for
 * the app session at once. Otherwise it first initializes the manager with an SsoRenewCallback,
 * which makes the same request on success. The session result reaches a TokenResultListener, and
 * failures are delivered on the main thread through callOnMainThread.
 */
package app.viewmodel.widget;

import android.os.Handler;
import android.os.Looper;

import app.localstore.KeywordPrefStore2;
import app.sso.SsoManager.AppSessionCallback;
import app.sso.SsoManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import network.ApiHolder;
import app.init.TrackerHub;

import indiatimes.android.viewModel.bookmark.BookmarkViewModel;

import java.util.Objects;

public class RenewTokenViewModel extends ContentViewModel {
    public final ApiHolder apiClient;
    public final String tag = "BaseRenewContentTokenViewModel";

    public RenewTokenViewModel(KeywordPrefStore2 keywordPrefStore2, ApiHolder apiHolder) {
        super(keywordPrefStore2);
        Intrinsics.checkNotNullParameter(keywordPrefStore2, "prefHelper");
        Intrinsics.checkNotNullParameter(apiHolder, "apiClient");
        this.apiClient = apiHolder;
    }

    // Delivers the result on the main thread, posting to it when called from elsewhere.
    public static final void callOnMainThread(RenewTokenViewModel renewTokenViewModel, boolean success, Function1 oneArgFunction) {
        Objects.requireNonNull(renewTokenViewModel);
        // On the main thread the callback runs synchronously before this returns. From any other
        // thread, a new Handler queues a RenewDoneRunnable, so the callback runs later.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            oneArgFunction.invoke(Boolean.valueOf(success));
        } else {
            new Handler(Looper.getMainLooper()).post(new RenewDoneRunnable(oneArgFunction, success));
        }
    }

    public final void renewToken(Function1<? super Boolean, Unit> oneArgFunction) {
        if (SsoManager.initialized) {
            // The listener keeps this view model and the callback so it can start validation, or
            // report false, when the session answer arrives.
            TokenResultListener tokenResultListener = new TokenResultListener(this, oneArgFunction);
            SsoManager ssoManager = SsoManager.instance;
            Objects.requireNonNull(ssoManager);
            TrackerHub serviceLocator = TrackerHub.instance;
            AppSessionCallback sessionCallback = new AppSessionCallback(tokenResultListener);
            // The same AppSessionCallback is passed both to the service lookup and to the session
            // request. The return then ends this branch, so initialization is skipped.
            serviceLocator.getService("nsso", sessionCallback).nSSOgetAppSession(sessionCallback);
            return;
        }
        // When the manager is not yet initialized, it is set up first, and SsoRenewCallback
        // repeats the session request once setup succeeds.
        SsoManager.initialize(new SsoRenewCallback((BookmarkViewModel) this, oneArgFunction));
    }
}
