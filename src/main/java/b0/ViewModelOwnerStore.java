/*
 * Resolves the ViewModelStore of the owner held by a lazy. Reading the lazy creates the owner on
 * first use, and the store is checked against null, with the given expression as the error text.
 */
package b0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * The store of a viewModels delegate's owner, as fragment-ktx reads it through
 * FragmentViewModelLazyKt.access$viewModels$lambda-0, a JVM name Java cannot write.
 */
public final class ViewModelOwnerStore {
    private ViewModelOwnerStore() {
    }

    /** The store of the viewModels owner lazy: ((ViewModelStoreOwner) owner.getValue()).getViewModelStore(), checked not null. */
    public static ViewModelStore of(Lazy owner, String expression) {
        ViewModelStore store = ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
