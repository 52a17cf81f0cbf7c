package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import oi.Function0;

import pi.Intrinsics;
import pi.Lambda;

/**
 * Supplies the activity's ViewModelStore, tying the login view model's lifetime to this activity.
 */
public final class OnBoardingViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public OnBoardingViewModelStoreProvider(ComponentActivity activity) {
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
