package b0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/** The viewModels owner store. */
public final class f0_2 {
    private f0_2() {
    }

    /** The store of the viewModels owner lazy: ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(), checked not null. */
    public static ViewModelStore e(Lazy owner, String expression) {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
