package indiatimes.android.view.fragment;

import core.Lazy;

import internal.LambdaBase;

import functions.ZeroArgFunction;

import stores.ViewModelStores;

/**
 * Returns the owner's view model store, resolving the lazy owner on first call.
 */
public final class ViewModelStoreProvider extends LambdaBase implements ZeroArgFunction {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ViewModelStores.storeOf(this.owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.owner = lazy;
    }
}
