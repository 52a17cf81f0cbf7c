package indiatimes.android.view.fragment;

import b0.f0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store of the lazily resolved owner, so the view model is kept for as long as that
 * store lives.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy viewModelOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.viewModelOwner = lazy;
    }

    @Override
    public final Object invoke() {
        return f0_2.e(viewModelOwner, "owner.viewModelStore");
    }
}
