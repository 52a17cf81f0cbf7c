package indiatimes.android.view.fragment.explore;

import b0.f0_2;

import di.e_2;

import oi.a_2;

import pi.l_2;

public final class ViewModelStoreProvider extends l_2 implements a_2 {
    public final e_2 ownerLazy;

    /**
     * Reads the view model store from the shared owner. This resolves the owner lazy on first use.
     */
    @Override
    public final Object W() {
        return f0_2.e(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(e_2 lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }
}
