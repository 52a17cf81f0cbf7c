package indiatimes.android.view.fragment.category;

import b0.f0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Reads the store from the shared lazy owner, so store, extras and factory all refer to the same
 * owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        $owner$delegate = lazy;
    }

    @Override
    public final Object invoke() {
        return f0_2.e(
                $owner$delegate,
                "owner.viewModelStore"
        );
    }
}
