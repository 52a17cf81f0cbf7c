/*
 * Supplies the view model store by handing the shared owner lazy and the text owner.viewModelStore
 * to ViewModelOwnerStore.of. Its result is returned unchanged.
 */
package indiatimes.android.view.fragment.explore;

import b0.ViewModelOwnerStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    @Override
    public final Object invoke() {
        return ViewModelOwnerStore.of(this.ownerLazy, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.ownerLazy = lazyValue;
    }
}
