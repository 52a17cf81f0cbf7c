package indiatimes.android.view.fragment.bookmark;

import b0.f0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // The store is read from the lazy owner on demand, so the owner is not resolved until a
        // view model is needed.
        return f0_2.e(this.lazy, "owner.viewModelStore");
    }
}
