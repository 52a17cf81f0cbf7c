/*
 * Yields the view model store of the lazily resolved owner by passing the lazy itself, not its
 * value, to ViewModelOwnerStore.of together with a descriptive label.
 */
package indiatimes.android.view.fragment.explore.keyword;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import b0.ViewModelOwnerStore;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
    }

    public OwnerViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final Lazy ownerLazy;
}
