/*
 * Supplies the view model store for the owner held in the shared lazy by passing that lazy to
 * ViewModelOwnerStore.of. It serves as the store argument of the fragment's view model lazy.
 */
package indiatimes.android.view.fragment.category;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import b0.ViewModelOwnerStore;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
