/*
 * Returns the view model store of the fragment's host activity, so view models created through it
 * are shared with other fragments of that activity that request the same class.
 */
package indiatimes.android.view.fragment.explore.keyword;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        // The store is read on each call rather than cached, so the store of the currently
        // attached activity is the one used.
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
