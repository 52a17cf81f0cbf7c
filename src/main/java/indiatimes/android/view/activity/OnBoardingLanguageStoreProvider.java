/*
 * Returns the activity's ViewModelStore when ViewModelLazy first needs it, so the language
 * selection view model is kept in that activity's store. A null store throws at the check.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBoardingLanguageStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public OnBoardingLanguageStoreProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.$activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
