package indiatimes.android.view.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import oi.Function0;

import pi.Intrinsics;
import pi.Lambda;

/**
 * Supplies the activity's ViewModelStore so the language view model is scoped to and retained with
 * this activity.
 */
public final class OnBoardingLanguageStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public OnBoardingLanguageStoreProvider(ComponentActivity activity) {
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
