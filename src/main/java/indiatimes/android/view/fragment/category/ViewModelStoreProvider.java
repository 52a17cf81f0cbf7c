package indiatimes.android.view.fragment.category;

import core.Lazy;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

import stores.ViewModelStores;

/**
 * Reads the view model store from the lazily resolved owner, forcing that owner on first call.
 */
public final class ViewModelStoreProvider extends LambdaBase implements ZeroArgFunction {
    public final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        return ViewModelStores.storeOf(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }
}
