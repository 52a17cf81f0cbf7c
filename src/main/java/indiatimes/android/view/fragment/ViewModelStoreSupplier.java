package indiatimes.android.view.fragment;

import core.Lazy;

import functions.ZeroArgFunction;

import runtime.LambdaBase;

import support.ViewModelStores;

public final class ViewModelStoreSupplier extends LambdaBase implements ZeroArgFunction {
    public final Lazy owner;

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Resolves the lazy owner and returns its view model store.
        return ViewModelStores.fromLazyOwner(owner, "owner.viewModelStore");
    }
}
