/*
 * Produces the activity's default ViewModelProvider.Factory on each invoke, in the zero-argument
 * form a ViewModelLazy takes as its factory producer. HomeActivity's constructor builds one bound
 * to itself.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LanguageFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public LanguageFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
