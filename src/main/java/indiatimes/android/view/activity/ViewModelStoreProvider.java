/*
 * Hands the captured activity's ViewModelStore to ViewModelLazy on invoke. The created view model
 * is therefore kept in that activity's store and shared through it across calls.
 */
package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$this_viewModels = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$this_viewModels.getViewModelStore();
        return viewModelStore;
    }
}
