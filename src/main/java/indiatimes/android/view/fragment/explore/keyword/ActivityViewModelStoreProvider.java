package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import functions.ZeroArgFunction;

import internal.KotlinIntrinsics;
import internal.LambdaBase;

/**
 * Supplies the host activity's ViewModelStore. It throws if the fragment is not attached when the
 * lazy is first read.
 */
public final class ActivityViewModelStoreProvider extends LambdaBase implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        KotlinIntrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
