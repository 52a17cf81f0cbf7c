/*
 * Provides the ViewModelStore for a lazily created view model, reading the same lazy owner as the
 * extras and factory suppliers.
 */
package indiatimes.android.view.fragment;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import b0.ViewModelOwnerStore;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Delegates to ViewModelOwnerStore.of, passing the lazy owner and a text label naming the
        // expression.
        return ViewModelOwnerStore.of(owner, "owner.viewModelStore");
    }
}
