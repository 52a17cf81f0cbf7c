package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import oi.Function0;

import pi.Intrinsics;
import pi.Lambda;

/**
 * Supplies the activity's ViewModelStore so the web view model is retained across configuration
 * changes.
 */
public final class WebViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public WebViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object W() {
        ViewModelStore store = this.$activity.getViewModelStore();
        Intrinsics.e(store, "viewModelStore");
        return store;
    }
}
