/*
 * Supplies the activity's default ViewModel creation extras to a ViewModelLazy, so they are read
 * only when the view model is first created. OnBoardingAppIntroActivity uses it for its language
 * selection view model.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnBoardingLanguageExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public OnBoardingLanguageExtrasProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = this.$activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
