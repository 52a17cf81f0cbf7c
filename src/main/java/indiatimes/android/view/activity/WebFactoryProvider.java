/*
 * Hands a ViewModelLazy the activity's default ViewModelProvider.Factory on demand. WebActivity
 * passes it for its WebViewViewModel, and the check throws with the property name if no factory is
 * returned.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public WebFactoryProvider(ComponentActivity activity) {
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
