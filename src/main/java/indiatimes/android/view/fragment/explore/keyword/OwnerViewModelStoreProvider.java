package indiatimes.android.view.fragment.explore.keyword;

import core.LazyValue;

import functions.ZeroArgFunction;

import internal.LambdaBase;

import stores.ViewModelStores;

/**
 * Reads the ViewModelStore of the lazily resolved owner, which here is the fragment itself.
 */
public final class OwnerViewModelStoreProvider extends LambdaBase implements ZeroArgFunction {
    @Override
    public final Object invoke() {
        return ViewModelStores.getViewModelStore(this.ownerLazy, "owner.viewModelStore");
    }

    public OwnerViewModelStoreProvider(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final LazyValue ownerLazy;
}
