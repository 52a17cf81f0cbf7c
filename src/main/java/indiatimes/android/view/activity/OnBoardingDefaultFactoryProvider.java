/*
 * Hands a ViewModelLazy the activity's default ViewModelProvider.Factory on demand.
 * OnBoardingAppIntroActivity passes it for the login view model, and the check throws with the
 * property name if no factory is returned.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBoardingDefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public OnBoardingDefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
