/*
 * Handles the app session result for a token renewal. A successful result starts a
 * ValidateUserCoroutine, given the ticket id and the callback, inside the view model's
 * viewModelScope. A failed result reports false on the main thread.
 */
package app.viewmodel.widget;

import app.sso.SsoCallback;
import app.sso.SsoDataObj;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.ViewModelKt;

public final class TokenResultListener implements SsoCallback {
    public final Function1<Boolean, Unit> callback;
    public final RenewTokenViewModel viewModel;

    public TokenResultListener(RenewTokenViewModel renewTokenViewModel, Function1<? super Boolean, Unit> oneArgFunction) {
        this.viewModel = renewTokenViewModel;
        this.callback = (Function1<Boolean, Unit>) oneArgFunction;
    }

    @Override
    public final void onResult(SsoDataObj ssoDataObj) {
        if (ssoDataObj.isSuccess) {
            RenewTokenViewModel renewTokenViewModel = this.viewModel;
            String ticketId = ssoDataObj.ticketId;
            Function1<Boolean, Unit> oneArgFunction = this.callback;
            // viewModelScope cancels the coroutine when the view model is cleared, so validation
            // stops along with it. The default start mode schedules the coroutine immediately.
            BuildersKt.launch(ViewModelKt.getViewModelScope(renewTokenViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ValidateUserCoroutine(renewTokenViewModel, ticketId, oneArgFunction).run(continuation));
            return;
        }
        RenewTokenViewModel.callOnMainThread(this.viewModel, false, this.callback);
    }
}
