/*
 * Returns the activity's default ViewModelProvider.Factory on each invoke. HomeActivity passes it
 * to the bookmark ViewModelLazy as the factory producer, and the activity is read only when invoke
 * runs.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarkFactoryGetter extends Lambda implements Function0 {

    public final ComponentActivity activity;

    public BookmarkFactoryGetter(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        final ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        return factory;
    }
}
